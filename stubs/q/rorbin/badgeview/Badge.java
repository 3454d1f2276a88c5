// Stand-in for the BadgeView library (q.rorbin.badgeview), written from this project's callers.
package q.rorbin.badgeview;

import android.view.View;

public interface Badge {

    Badge bindTarget(View target);

    Badge setBadgeGravity(int gravity);

    Badge setBadgeTextSize(float size, boolean dpValue);

    Badge setBadgePadding(float padding, boolean dpValue);

    Badge setGravityOffset(float offsetX, float offsetY, boolean dpValue);

    /** Shows n on the badge; 0 hides it. */
    Badge setBadgeNumber(int n);

    void hide(boolean animate);
}
