/*
 * Carries the two navigation arguments of the inbound detail screen, a numeric id and a code, and
 * rebuilds them from a Bundle through fromBundle. Instances are immutable value objects whose
 * equality and hash cover both fields.
 */
package app.inbound;

public final class InboundDetailArgs implements androidx.navigation.NavArgs {
    public final long inboundId;

    public final java.lang.String inboundCode;

    public InboundDetailArgs(long inboundId, java.lang.String inboundCode) {
        this.inboundId = inboundId;
        this.inboundCode = inboundCode;
    }

    /**
     * Both keys are required and are checked in order, so a Bundle missing both reports the id
     * first. A code that is present but null is rejected separately. There are no defaults, and
     * every failure throws IllegalArgumentException.
     */
    public static final app.inbound.InboundDetailArgs fromBundle(android.os.Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Setting the class loader lets the Bundle unparcel its contents with this app's classes.
        bundle.setClassLoader(app.inbound.InboundDetailArgs.class.getClassLoader());
        if (bundle.containsKey("inboundId")) {
            long inboundId = bundle.getLong("inboundId");
            if (bundle.containsKey("inboundCode")) {
                java.lang.String inboundCode = bundle.getString("inboundCode");
                if (inboundCode != null) {
                    return new app.inbound.InboundDetailArgs(inboundId, inboundCode);
                }
                throw new java.lang.IllegalArgumentException("Argument \"inboundCode\" is marked as non-null but was passed a null value.");
            }
            throw new java.lang.IllegalArgumentException("Required argument \"inboundCode\" is missing and does not have an android:defaultValue");
        }
        throw new java.lang.IllegalArgumentException("Required argument \"inboundId\" is missing and does not have an android:defaultValue");
    }

    @java.lang.Override
    public final boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof app.inbound.InboundDetailArgs)) {
            return false;
        }
        app.inbound.InboundDetailArgs detailArgs = (app.inbound.InboundDetailArgs) other;
        if (this.inboundId != detailArgs.inboundId) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.inboundCode, detailArgs.inboundCode)) {
            return false;
        }
        return true;
    }

    @java.lang.Override
    public final int hashCode() {
        // This uses the code's hash, so inboundCode must not be null here. Example: id 1 and code
        // "A" give 65 + 1 * 31 = 96.
        return this.inboundCode.hashCode() + (java.lang.Long.hashCode(this.inboundId) * 31);
    }

    @java.lang.Override
    public final java.lang.String toString() {
        java.lang.StringBuilder sb = new java.lang.StringBuilder("InboundDetailFragmentArgs(inboundId=");
        sb.append(this.inboundId);
        sb.append(", inboundCode=");
        return sb.append(this.inboundCode).append(")").toString();
    }
}
