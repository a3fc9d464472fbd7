/*
 * Plain fields of a virtual card: id, device, dates and termination permission.
 */
package app.model;

import java.util.Calendar;

public class VirtualCardDetails {
    public String virtualCardId;
    public String device;
    public Calendar creationDate;
    public Calendar validUntilDate;
    public boolean terminateAllowed;
}
