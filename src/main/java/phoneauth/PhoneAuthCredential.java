/*
 * A parcelable phone sign-in credential that holds either a session info and SMS code pair, or a
 * phone number and temporary proof pair, checked at construction. Fields are written to a Parcel
 * under ids 1, 2, 4, 5 and 6, which match the constructor's parameter ids that
 * PhoneAuthCredentialCreator reads back. clone rebuilds the credential through the same
 * constructor.
 */
package phoneauth;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@SafeParcelable.Class(creator = "PhoneAuthCredentialCreator")
public final class PhoneAuthCredential extends AuthCredential implements Cloneable {
    public static final Parcelable.Creator<PhoneAuthCredential> CREATOR = new PhoneAuthCredentialCreator();
    @SafeParcelable.Field(getter = "getSessionInfo", id = 1)
    public final String sessionInfo;
    @SafeParcelable.Field(getter = "getSmsCode", id = 2)
    public final String smsCode;
    @SafeParcelable.Field(getter = "getPhoneNumber", id = 4)
    public final String phoneNumber;
    @SafeParcelable.Field(getter = "getAutoCreate", id = 5)
    public boolean autoCreate;
    @SafeParcelable.Field(getter = "getTemporaryProof", id = 6)
    public final String temporaryProof;

    @SafeParcelable.Constructor
    public PhoneAuthCredential(@SafeParcelable.Param(id = 5) boolean autoCreate, @SafeParcelable.Param(id = 1) String sessionInfo, @SafeParcelable.Param(id = 2) String smsCode, @SafeParcelable.Param(id = 4) String phoneNumber, @SafeParcelable.Param(id = 6) String temporaryProof) {
        // At least one pair must be fully non-empty. For example, sessionInfo "s" with an empty
        // smsCode and a null phoneNumber fails, while a null sessionInfo with both phoneNumber and
        // temporaryProof set passes.
        Preconditions.checkArgument((!TextUtils.isEmpty(sessionInfo) && !TextUtils.isEmpty(smsCode)) || (!TextUtils.isEmpty(phoneNumber) && !TextUtils.isEmpty(temporaryProof)), "Cannot create PhoneAuthCredential without either sessionInfo + smsCode or temporary proof + phoneNumber.");
        this.sessionInfo = sessionInfo;
        this.smsCode = smsCode;
        this.phoneNumber = phoneNumber;
        this.autoCreate = autoCreate;
        this.temporaryProof = temporaryProof;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Cloning goes through the constructor, so the copy passes the same pair check and refers
        // to the same string values.
        boolean autoCreate = this.autoCreate;
        String temporaryProof = this.temporaryProof;
        return new PhoneAuthCredential(autoCreate, this.sessionInfo, this.smsCode, this.phoneNumber, temporaryProof);
    }

    @Override
    public final String getProvider() {
        return "phone";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The header start position is kept so finishObjectHeader can record the length of
        // everything written in between. The false flags leave a null string out of the parcel
        // instead of writing it.
        int headerBeginPosition = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.sessionInfo, false);
        SafeParcelWriter.writeString(parcel, 2, this.smsCode, false);
        SafeParcelWriter.writeString(parcel, 4, this.phoneNumber, false);
        SafeParcelWriter.writeBoolean(parcel, 5, this.autoCreate);
        SafeParcelWriter.writeString(parcel, 6, this.temporaryProof, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerBeginPosition);
    }
}
