/*
 * Orders Applicant objects by the fixed role sequence in roleOrder.
 */
package app.model;

import java.util.ArrayList;
import java.util.Comparator;

public final class RoleComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        Applicant first = (Applicant)o1;
        Applicant second = (Applicant)o2;
        // A role missing from roleOrder, including null, gets index -1, so it sorts before
        // REKENINGHOUDER. Objects that are not Applicant throw ClassCastException.
        return roleOrder.indexOf(first.role) - roleOrder.indexOf(second.role);
    }

    private static final ArrayList<AccountRole> roleOrder = new ArrayList<>();

    static {
        roleOrder.add(AccountRole.REKENINGHOUDER);
        roleOrder.add(AccountRole.MEDE_REKENINGHOUDER);
        roleOrder.add(AccountRole.GEMACHTIGDE);
        roleOrder.add(AccountRole.WETTELIJKE_VERTEGENWOORDIGER);
    }
}
