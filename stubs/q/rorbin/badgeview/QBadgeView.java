// Stand-in for the BadgeView library (q.rorbin.badgeview), written from this project's callers.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** A red badge laid over its target's parent, its center on the target's gravity corner, moved inward by the offset. */
public class QBadgeView extends TextView implements Badge {
    private View target;
    private int badgeGravity = Gravity.END | Gravity.TOP;
    private float offsetX;
    private float offsetY;

    public QBadgeView(Context context) {
        super(context);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.RED);
        background.setCornerRadius(dp(100));
        setBackground(background);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        setVisibility(GONE);
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    public Badge bindTarget(View target) {
        // The badge is added beside the target in the target's parent, while the library wraps the
        // target in a container of its own.
        this.target = target;
        ((ViewGroup) target.getParent()).addView(this,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        OnLayoutChangeListener replace = (v, l, t, r, b, ol, ot, or, ob) -> place();
        target.addOnLayoutChangeListener(replace);
        addOnLayoutChangeListener(replace);
        return this;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        // never narrower than tall, so one digit sits in a circle
        if (getMeasuredWidth() < getMeasuredHeight()) {
            super.onMeasure(MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY), heightSpec);
        }
    }

    private void place() {
        int gravity = Gravity.getAbsoluteGravity(badgeGravity, getLayoutDirection());
        int h = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        int v = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        float fx = h == Gravity.LEFT ? 0 : h == Gravity.RIGHT ? 1 : 0.5f;
        float fy = v == Gravity.TOP ? 0 : v == Gravity.BOTTOM ? 1 : 0.5f;
        setX(target.getX() + fx * target.getWidth() - getWidth() / 2f + (1 - 2 * fx) * offsetX);
        setY(target.getY() + fy * target.getHeight() - getHeight() / 2f + (1 - 2 * fy) * offsetY);
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        badgeGravity = gravity;
        return this;
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean dpValue) {
        setTextSize(dpValue ? TypedValue.COMPLEX_UNIT_DIP : TypedValue.COMPLEX_UNIT_PX, size);
        return this;
    }

    @Override
    public Badge setBadgePadding(float padding, boolean dpValue) {
        int p = (int) (dpValue ? dp(padding) : padding);
        setPadding(p, p, p, p);
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean dpValue) {
        this.offsetX = dpValue ? dp(offsetX) : offsetX;
        this.offsetY = dpValue ? dp(offsetY) : offsetY;
        return this;
    }

    @Override
    public Badge setBadgeNumber(int n) {
        // Any n below 1 hides the badge, while the library shows a plain dot for a negative n and
        // 99+ for numbers above 99.
        setText(String.valueOf(n));
        setVisibility(n > 0 ? VISIBLE : GONE);
        return this;
    }

    @Override
    public void hide(boolean animate) {
        // The animate flag is ignored, while the library animates the hide when it is true.
        setVisibility(GONE);
    }
}
