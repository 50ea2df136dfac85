/*
 * Button that uses the launcher icon as its background when created from code.
 */
package com.galvazo.ywkjee.view;

import android.content.Context;
import android.widget.Button;

import com.galvazo.ywkjee.R;

public class FloatView extends Button {
    public FloatView(Context context) {
        super(context);
        setBackgroundResource(R.mipmap.ic_launcher);
    }
}
