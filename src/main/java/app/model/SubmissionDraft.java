package app.model;

import android.os.Parcel;
import android.os.Parcelable;

// What a scanned acceptgiro yields, built up over the recognised text blocks: the payment reference (prefix), the
// amount as "euros,cents" (code) and the creditor's IBAN (result). A candidate seen once is kept until a second
// block confirms it.
public final class SubmissionDraft implements Parcelable {
    public String prefixCandidate;
    public boolean prefixComplete;
    public boolean awaitingPrefix;
    public String codeCandidate;
    public boolean codeComplete;
    public boolean hasLetterCandidate;
    public String result;
    // An IBAN and a confirmed reference were found on a slip that carries no amount.
    public boolean resultReady;
    private boolean done;

    public SubmissionDraft() {
    }

    private SubmissionDraft(Parcel in) {
        prefixCandidate = in.readString();
        codeCandidate = in.readString();
        result = in.readString();
        prefixComplete = in.readInt() == 1;
        codeComplete = in.readInt() == 1;
        resultReady = in.readInt() == 1;
        done = in.readInt() == 1;
        awaitingPrefix = in.readInt() == 1;
        hasLetterCandidate = in.readInt() == 1;
    }

    // Settles whether the draft is done from what has been read so far: the IBAN and either a confirmed reference
    // and amount, or resultReady.
    public void advance() {
        boolean hasIban = result != null && !result.isEmpty();
        boolean hasPrefix = prefixCandidate != null && !prefixCandidate.isEmpty() && prefixComplete;
        boolean hasCode = codeCandidate != null && !codeCandidate.isEmpty() && codeComplete;
        done = hasIban && (hasPrefix && hasCode || resultReady);
    }

    public boolean isDone() {
        return done;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(prefixCandidate);
        dest.writeString(codeCandidate);
        dest.writeString(result);
        dest.writeInt(prefixComplete ? 1 : 0);
        dest.writeInt(codeComplete ? 1 : 0);
        dest.writeInt(resultReady ? 1 : 0);
        dest.writeInt(done ? 1 : 0);
        dest.writeInt(awaitingPrefix ? 1 : 0);
        dest.writeInt(hasLetterCandidate ? 1 : 0);
    }

    public static final Parcelable.Creator<SubmissionDraft> CREATOR = new Parcelable.Creator<SubmissionDraft>() {
        @Override
        public SubmissionDraft createFromParcel(Parcel in) {
            return new SubmissionDraft(in);
        }

        @Override
        public SubmissionDraft[] newArray(int size) {
            return new SubmissionDraft[size];
        }
    };
}
