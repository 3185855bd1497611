/*
 * Forwards accessibility calls to a shared default View.AccessibilityDelegate. The platform node
 * provider, when present, is wrapped in an EmojiHolder in mode 1. Node-info setup passes the
 * wrapper's underlying AccessibilityNodeInfo to the delegate.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeProvider;

public abstract class AccessibilityDelegateHelper {
    public static final View.AccessibilityDelegate DEFAULT_DELEGATE = new View.AccessibilityDelegate();
    public final View.AccessibilityDelegate compatDelegate = DEFAULT_DELEGATE;
    public final AccessibilityBridge helperProvider = new AccessibilityBridge(this);

    public EmojiHolder getAccessibilityNodeProvider(View host) {
        AccessibilityNodeProvider provider = this.compatDelegate.getAccessibilityNodeProvider(host);
        // A null provider from the delegate yields null rather than an empty wrapper.
        if (provider == null) {
            return null;
        }
        return new EmojiHolder(provider, (byte) 1);
    }

    public void initializeNodeInfo(View host, NodeInfo info) {
        this.compatDelegate.onInitializeAccessibilityNodeInfo(host, info.info);
    }
}
