/*
 * Immutable, parcelable record of a token, a node id and a path, all required to be non-null at
 * construction. equals compares all three fields while hashCode uses only the token. toString
 * shortens long tokens, and writeToParcel writes the three strings as numbered fields.
 */
package app.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.Iterator;

public final class CallLog extends BackupProgress implements PrinterId.Activity {
  public static final Parcelable.Creator<CallLog> CREATOR = new Browser();
  
  private final String nodeId;
  
  private final String path;
  
  private final String token;
  
  public CallLog(String token, String nodeId, String path) {
    // checkNotNull throws on null, so none of the three fields is ever null afterwards.
    this.token = Preconditions.checkNotNull(token);
    this.nodeId = Preconditions.checkNotNull(nodeId);
    this.path = Preconditions.checkNotNull(path);
  }
  
  public final boolean equals(Object other) {
    if (other == this)
      return true; 
    if (!(other instanceof CallLog))
      return false; 
    CallLog callLog = (CallLog)other;
    // The token is compared with String.equals; nodeId and path are compared through
    // Equality.equal.
    return this.token.equals(callLog.token) && Equality.equal(callLog.nodeId, this.nodeId) && Equality.equal(callLog.path, this.path);
  }
  
  public final int hashCode() {
    // Hashing only the token stays consistent with equals, because equal records always have equal
    // tokens.
    return this.token.hashCode();
  }
  
  public final String toString() {
    // The sum runs over the untrimmed token while the displayed text uses the trimmed one, so
    // surrounding spaces still change the sum.
    char[] chars = this.token.toCharArray();
    int sum = 0;
    for (char c : chars)
      sum += c; 
    String shownToken = this.token.trim();
    int length = shownToken.length();
    // Long tokens are shortened to their ends plus a character sum.
    if (length > 25) {
      // For example, a trimmed 30-char token shows its first 10 chars, "...", its last 10 chars,
      // "::" and the sum; tokens of 25 chars or fewer are shown whole.
      String head = shownToken.substring(0, 10);
      String tail = shownToken.substring(length - 10, length);
      shownToken = head + "..." + tail + "::" + sum;
    } 
    return "Channel{token=" + shownToken + ", nodeId=" + this.nodeId + ", path=" + this.path + "}";
  }
  
  public final void writeToParcel(Parcel parcel, int flags) {
    int header = SafeParcelWriter.beginObjectHeader(parcel);
    // Field ids 2, 3 and 4 hold token, nodeId and path in that order.
    SafeParcelWriter.writeString(parcel, 2, this.token, false);
    SafeParcelWriter.writeString(parcel, 3, this.nodeId, false);
    SafeParcelWriter.writeString(parcel, 4, this.path, false);
    SafeParcelWriter.finishObjectHeader(parcel, header);
  }
  
  public void accept(Object first, Object second) {
    throw new AbstractMethodError();
  }
  
  public void onEvent(String origin, String name, Bundle params, long timestamp) {
    throw new AbstractMethodError();
  }
  
  public Object get() {
    throw new AbstractMethodError();
  }
  
  public String getAlgorithm() {
    throw new AbstractMethodError();
  }
  
  public byte[] getEncoded() {
    throw new AbstractMethodError();
  }
  
  public String getFormat() {
    throw new AbstractMethodError();
  }
  
  public Iterator iterator() {
    throw new AbstractMethodError();
  }
  
  public void write(Object first, Object second) {
    throw new AbstractMethodError();
  }
}
