package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/** A node being filled in for a virtual view, with the framework node it wraps as info. */
public final class NodeInfoWrapper extends AccessibilityNodeInfoCompat {

    public final AccessibilityNodeInfo info;

    @SuppressWarnings("deprecation")
    public NodeInfoWrapper(AccessibilityNodeInfoCompat node) {
        super(node.unwrap());
        this.info = node.unwrap();
    }
}
