/*
 * Carries the four navigation arguments of the packing detail screen. fromBundle reads them from a
 * Bundle, rejects missing required keys and builds an instance with final fields. equals, hashCode
 * and toString cover all four fields, so two instances with the same values compare and hash
 * alike.
 */
package app.outbound;

import android.os.Bundle;

import androidx.navigation.NavArgs;
import util.ArgsSupport;
import kotlin.jvm.internal.Intrinsics;

public final class PackingDetailFragmentArgs implements NavArgs {
    public final String packingCode;
    public final long packingId;
    public final long packingStatus;
    public final long outboundId;

    /**
     * The parameters come in a different order from the field declarations: outboundId, packingId,
     * packingStatus, then packingCode.
     */
    public PackingDetailFragmentArgs(long outboundId, long packingId, long packingStatus, String packingCode) {
        this.outboundId = outboundId;
        this.packingId = packingId;
        this.packingStatus = packingStatus;
        this.packingCode = packingCode;
    }

    public static final PackingDetailFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Sets the class loader before any read so the Bundle can unparcel its values.
        bundle.setClassLoader(PackingDetailFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("outboundId")) {
            throw new IllegalArgumentException("Required argument \"outboundId\" is missing and does not have an android:defaultValue");
        }
        long outboundId = bundle.getLong("outboundId");
        if (!bundle.containsKey("packingId")) {
            throw new IllegalArgumentException("Required argument \"packingId\" is missing and does not have an android:defaultValue");
        }
        long packingId = bundle.getLong("packingId");
        // packingCode is the only optional key and defaults to an empty string, but a key that is
        // present with a null value is rejected.
        String packingCode = bundle.containsKey("packingCode") ? bundle.getString("packingCode") : "";
        if (packingCode == null) {
            throw new IllegalArgumentException("Argument \"packingCode\" is marked as non-null but was passed a null value.");
        }
        // When packingCode is null and packingStatus is also missing, the packingCode error is the
        // one thrown, because that check comes first.
        if (!bundle.containsKey("packingStatus")) {
            throw new IllegalArgumentException("Required argument \"packingStatus\" is missing and does not have an android:defaultValue");
        }
        return new PackingDetailFragmentArgs(outboundId, packingId, bundle.getLong("packingStatus"), packingCode);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PackingDetailFragmentArgs)) {
            return false;
        }
        PackingDetailFragmentArgs packingDetailFragmentArgs = (PackingDetailFragmentArgs) other;
        return this.outboundId == packingDetailFragmentArgs.outboundId && this.packingId == packingDetailFragmentArgs.packingId && this.packingStatus == packingDetailFragmentArgs.packingStatus && Intrinsics.areEqual(this.packingCode, packingDetailFragmentArgs.packingCode);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order as equals. It passes multiplier 31 to
        // ArgsSupport.mixHash for the two middle longs and adds packingCode's hash last.
        int hashCode = Long.hashCode(this.outboundId) * 31;
        int packingIdHash = ArgsSupport.mixHash(this.packingId, hashCode, 31);
        int packingStatusHash = ArgsSupport.mixHash(this.packingStatus, packingIdHash, 31);
        return this.packingCode.hashCode() + packingStatusHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PackingDetailFragmentArgs(outboundId=");
        sb.append(this.outboundId);
        sb.append(", packingId=");
        sb.append(this.packingId);
        sb.append(", packingStatus=");
        sb.append(this.packingStatus);
        sb.append(", packingCode=");
        return ArgsSupport.appendAndBuild(sb, this.packingCode, ")");
    }
}
