/*
 * Navigation arguments for the photo preview screen: a required, non-null array of photo URLs and
 * a start index. fromBundle rebuilds them from a fragment's argument Bundle and throws when urls
 * is absent or null. equals, hashCode and toString let instances be compared and logged.
 */
package app.outbound;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.Arrays;
import java.util.Objects;

public final class OutboundPhotoPreviewFragmentArgs implements NavArgs {
    public final String[] urls;
    public final int startIndex;

    public OutboundPhotoPreviewFragmentArgs(String[] urls, int startIndex) {
        this.urls = urls;
        this.startIndex = startIndex;
    }

    public static final OutboundPhotoPreviewFragmentArgs fromBundle(Bundle bundle) {
        // The class loader is set before any read, so the Bundle can unparcel its contents with
        // this app's classes.
        bundle.setClassLoader(OutboundPhotoPreviewFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("urls")) {
            throw new IllegalArgumentException("Required argument \"urls\" is missing and does not have an android:defaultValue");
        }
        String[] urls = bundle.getStringArray("urls");
        if (urls == null) {
            throw new IllegalArgumentException("Argument \"urls\" is marked as non-null but was passed a null value.");
        }
        // startIndex is optional and falls back to 0 when absent, so a bundle holding only urls
        // opens at the first photo. The index is not checked against urls.length here.
        return new OutboundPhotoPreviewFragmentArgs(urls, bundle.containsKey("startIndex") ? bundle.getInt("startIndex") : 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OutboundPhotoPreviewFragmentArgs)) {
            return false;
        }
        OutboundPhotoPreviewFragmentArgs outboundPhotoPreviewFragmentArgs = (OutboundPhotoPreviewFragmentArgs) other;
        return Objects.equals(this.urls, outboundPhotoPreviewFragmentArgs.urls) && this.startIndex == outboundPhotoPreviewFragmentArgs.startIndex;
    }

    @Override
    public final int hashCode() {
        // Adds the index to 31 times the array's content hash. For example, startIndex 2 gives 31
        // times Arrays.hashCode(urls) plus 2.
        return Integer.hashCode(this.startIndex) + (Arrays.hashCode(this.urls) * 31);
    }

    @Override
    public final String toString() {
        return "OutboundPhotoPreviewFragmentArgs(urls=" + Arrays.toString(this.urls) + ", startIndex=" + this.startIndex + ")";
    }
}
