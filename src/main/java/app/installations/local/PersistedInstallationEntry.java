/*
 * Holds one immutable snapshot of an installation's state: its id, registration status, auth and
 * refresh tokens, token lifetime and creation time in seconds, and an error text. Entries are
 * compared by value, and equals, hashCode and toString all cover the same seven fields. Any change
 * to the field list has to be made in all three and in the constructor.
 */
package app.installations.local;

import androidx.appcompat.widget.InstallationEntryBuilder;

import com.google.firebase.installations.local.PersistedInstallation$RegistrationStatus;

import text.StringHelper;

public final class PersistedInstallationEntry {

  public static final int DEFAULT_VALUE = 0;

  public final String firebaseInstallationId;
  public final PersistedInstallation$RegistrationStatus registrationStatus;
  public final String authToken;
  public final String refreshToken;
  public final long expiresInSecs;
  public final long tokenCreationEpochInSecs;
  public final String fisError;

  // Builds a default entry when the class is loaded; the result is not kept.
  static {
    // Creation time and lifetime are set to zero and the status to ATTEMPT_MIGRATION; every other
    // field is left as the builder sets it.
    InstallationEntryBuilder builder = new InstallationEntryBuilder();
    builder.tokenCreationEpochInSecs = 0L;
    builder.setRegistrationStatus(PersistedInstallation$RegistrationStatus.ATTEMPT_MIGRATION);
    builder.expiresInSecs = 0L;
    builder.build();
  }

  public PersistedInstallationEntry(String firebaseInstallationId, PersistedInstallation$RegistrationStatus registrationStatus,
      String authToken, String refreshToken, long expiresInSecs, long tokenCreationEpochInSecs, String fisError) {
    this.firebaseInstallationId = firebaseInstallationId;
    this.registrationStatus = registrationStatus;
    this.authToken = authToken;
    this.refreshToken = refreshToken;
    this.expiresInSecs = expiresInSecs;
    this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
    this.fisError = fisError;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PersistedInstallationEntry) {
      PersistedInstallationEntry that = (PersistedInstallationEntry) o;
      // Each string field may be null and matches only another null. registrationStatus is
      // dereferenced without a check, so it must be non-null here and in hashCode.
      return (firebaseInstallationId == null ? that.firebaseInstallationId == null : firebaseInstallationId.equals(that.firebaseInstallationId))
          && registrationStatus.equals(that.registrationStatus)
          && (authToken == null ? that.authToken == null : authToken.equals(that.authToken))
          && (refreshToken == null ? that.refreshToken == null : refreshToken.equals(that.refreshToken))
          && expiresInSecs == that.expiresInSecs
          && tokenCreationEpochInSecs == that.tokenCreationEpochInSecs
          && (fisError == null ? that.fisError == null : fisError.equals(that.fisError));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Each step XORs in one field's hash and multiplies by the prime 1000003, so the order of
    // fields changes the result. Null fields contribute 0.
    int h = ((firebaseInstallationId == null ? 0 : firebaseInstallationId.hashCode()) ^ 1000003) * 1000003;
    h = (h ^ registrationStatus.hashCode()) * 1000003;
    h = (h ^ (authToken == null ? 0 : authToken.hashCode())) * 1000003;
    h = (h ^ (refreshToken == null ? 0 : refreshToken.hashCode())) * 1000003;
    // A long is folded to an int by XOR of its high and low 32 bits. For 3600 the high half is 0,
    // so 3600 itself is used.
    h = (h ^ (int) (expiresInSecs ^ (expiresInSecs >>> 32))) * 1000003;
    h = (h ^ (int) (tokenCreationEpochInSecs ^ (tokenCreationEpochInSecs >>> 32))) * 1000003;
    return h ^ (fisError == null ? 0 : fisError.hashCode());
  }

  @Override
  public final String toString() {
    // The last field and the closing brace are handed to StringHelper.appendAndBuild together with
    // the builder.
    return StringHelper.appendAndBuild(new StringBuilder("PersistedInstallationEntry{firebaseInstallationId=").append(firebaseInstallationId)
        .append(", registrationStatus=").append(registrationStatus).append(", authToken=").append(authToken)
        .append(", refreshToken=").append(refreshToken).append(", expiresInSecs=").append(expiresInSecs)
        .append(", tokenCreationEpochInSecs=").append(tokenCreationEpochInSecs)
        .append(", fisError="), fisError, "}");
  }
}
