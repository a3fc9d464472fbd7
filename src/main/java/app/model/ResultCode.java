/*
 * Lists verification outcomes, each with an int value, and parcels a constant as its ordinal
 * rather than that value.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/** 核验结果。 */
public enum ResultCode
        implements Parcelable {

    /** 匹配结果，表示结果正常。 */
    MATCHING(0),

    /** 账号无效结果，表示账号有误。 */
    IBAN_INVALID(1),

    /** 名称无效结果，表示姓名错误。 */
    NAME_INVALID(3),

    /** 服务不可用结果，表示查验服务失效。 */
    SERVICE_UNAVAILABLE(4),

    /** 账号未知结果。 */
    IBAN_UNKNOWN(5),

    /** 账号不活动结果，表示账号已停用。 */
    IBAN_INACTIVE(6),

    /** 个人建议结果。 */
    SUGGESTION_PERSON(7),

    /** 单位建议结果。 */
    SUGGESTION_ORGANIZATION(8),

    /** 账号不匹配个人结果，表示账号不匹配。 */
    NOT_MATCHING_PERSON(9),

    /** 账号不匹配未知结果，表示账号不匹配。 */
    NOT_MATCHING_UNKNOWN(10),

    /** 应用不支持的结果。 */
    NOT_SUPPORTED_BY_APP(Integer.MIN_VALUE);

    /**
     * value is separate from the ordinal: NAME_INVALID, third in the list, has ordinal 2 but value
     * 3.
     */
    public final int value;

    ResultCode(int value) {
        this.value = value;
    }

    public static final Creator<ResultCode> CREATOR = new Creator<ResultCode>() {
        @Override
        public ResultCode createFromParcel(Parcel in) {
            int i = in.readInt();
            // The int is an ordinal, so reordering the constants changes what a stored parcel
            // decodes to; values outside 0 to 10 give null.
            if (i >= 0 && i < ResultCode.values().length) return ResultCode.values()[i];
            return null;
        }

        @Override
        public ResultCode[] newArray(int size) {
            return new ResultCode[size];
        }
    };

    @SuppressWarnings("unused")
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(ordinal());
    }
}
