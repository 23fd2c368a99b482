// Stand-in for VuMeterView from io.gresse.hugo.vumeterlibrary, which no reachable registry serves:
// a plain View inflated from XML that shows its layout's background and animates nothing.
package io.gresse.hugo.vumeterlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class VuMeterView extends View {

    public VuMeterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
