/*
 * Carries the two navigation arguments of the outbound detail screen, outboundId and outboundCode,
 * as an immutable value. fromBundle rebuilds it from a Bundle and throws IllegalArgumentException
 * on a missing key or a null code, so an instance made that way always has a non-null
 * outboundCode. hashCode relies on that.
 */
package app.outbound;

import android.os.Bundle;

import androidx.navigation.NavArgs;
import kotlin.jvm.internal.Intrinsics;

// 出库详情页导航参数
public final class OutboundDetailFragmentArgs implements NavArgs {
    public static OutboundDetailFragmentArgs fromBundle(Bundle bundle) {
        // The class loader is set before any value is read, so bundled values are unparcelled with
        // this app's classes.
        bundle.setClassLoader(OutboundDetailFragmentArgs.class.getClassLoader());
        // The key is checked before reading because getLong returns 0 for an absent key, and that
        // 0 would otherwise pass as a real id.
        if (!bundle.containsKey("outboundId")) {
            throw new IllegalArgumentException("Required argument \"outboundId\" is missing and does not have an android:defaultValue");
        }
        long outboundId = bundle.getLong("outboundId");
        if (!bundle.containsKey("outboundCode")) {
            throw new IllegalArgumentException("Required argument \"outboundCode\" is missing and does not have an android:defaultValue");
        }
        String outboundCode = bundle.getString("outboundCode");
        // The key can be present with a null value. That case is rejected separately from a
        // missing key.
        if (outboundCode == null) {
            throw new IllegalArgumentException("Argument \"outboundCode\" is marked as non-null but was passed a null value.");
        }
        return new OutboundDetailFragmentArgs(outboundId, outboundCode);
    }

    public final long outboundId;
    public final String outboundCode;

    public OutboundDetailFragmentArgs(long outboundId, String outboundCode) {
        this.outboundId = outboundId;
        this.outboundCode = outboundCode;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OutboundDetailFragmentArgs o)) return false;
        if (this.outboundId != o.outboundId) return false;
        return Intrinsics.areEqual(this.outboundCode, o.outboundCode);
    }

    @Override
    public int hashCode() {
        int h = Long.hashCode(this.outboundId);
        // outboundCode is dereferenced without a null check, which depends on the non-null value
        // that fromBundle enforces.
        return 31 * h + this.outboundCode.hashCode();
    }

    @Override
    public String toString() {
        return "OutboundDetailFragmentArgs(outboundId=" + this.outboundId + ", outboundCode=" + this.outboundCode + ")";
    }
}
