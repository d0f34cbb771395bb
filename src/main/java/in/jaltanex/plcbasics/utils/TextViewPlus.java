/*
 * A TextView whose typeface can be set from XML through the customFont attribute of the
 * TextViewPlus styleable. Every constructor calls init after its super constructor. Only the
 * constructors that receive an AttributeSet can apply a font; the Context-only constructor passes
 * null and keeps the default typeface.
 */
package in.jaltanex.plcbasics.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import in.jaltanex.plcbasics.R;

public class TextViewPlus extends TextView {
    public TextViewPlus(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.init(attrs);
    }

    public TextViewPlus(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        this.init(attrs);
    }

    public TextViewPlus(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.init(attrs);
    }

    public TextViewPlus(Context context)
    {
        super(context);
        this.init(null);
    }

    private void init(AttributeSet attrs)
    {
        if (attrs!=null)
        {
            TypedArray a = this.getContext().obtainStyledAttributes(attrs, R.styleable.TextViewPlus);
            String fontFamily = a.getString(R.styleable.TextViewPlus_customFont);
            if (fontFamily!=null) {
                try
                {
                    // The attribute names a file under assets/fonts: for example,
                    // customFont="poppinsextrabold.ttf" loads fonts/poppinsextrabold.ttf. If
                    // loading fails, the exception is printed and the default typeface stays.
                    Typeface tf = Typeface.createFromAsset(this.getContext().getAssets(), "fonts/"+fontFamily);
                    this.setTypeface(tf);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            // Recycled whether or not a font was set, because the TypedArray must be returned
            // after use.
            a.recycle();
        }
    }

}
