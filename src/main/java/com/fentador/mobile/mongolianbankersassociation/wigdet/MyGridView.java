package com.fentador.mobile.mongolianbankersassociation.wigdet;

import android.content.Context;
import android.widget.GridView;

public class MyGridView extends GridView {

    public MyGridView(Context context, String type) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure to the full height of all rows so the grid does not scroll inside its parent
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
