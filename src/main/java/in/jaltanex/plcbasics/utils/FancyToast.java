/*
 * Builds custom-styled Toasts from the fancytoast_layout view. Each makeText inflates the layout,
 * sets the message, then picks a background shape and an icon from the type code. Neither factory
 * shows the toast: the caller must call show() on the returned object, which is a plain Toast
 * rather than a FancyToast. The type codes are the static fields 1 to 6, and any other value
 * leaves the background and icon as the layout defines them.
 */
package in.jaltanex.plcbasics.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import in.jaltanex.plcbasics.R;

/**
 * FancyToast.makeText(getContext(),"Sorry a plus error occurred",Toast.LENGTH_LONG,FancyToast.ERROR,true);
 * FancyToast.makeText(getContext(),"Sorry a plus error occurred",Toast.LENGTH_LONG,FancyToast.ERROR,R.drawable.beg);
 *
 */
public class FancyToast extends Toast {

    /**
     * Both makeText methods compare these type codes by value, and each code maps to one
     * background shape.
     */
    public static int SUCCESS=1;
    public static int WARNING=2;
    public static int ERROR=3;
    public static int INFO=4;
    public static int DEFAULT=5;
    public static int CONFUSING=6;


    public FancyToast(Context context) {
        super(context);
    }


    /**
     * Toast shown in the default position with the given duration. The icon is chosen from the
     * type; DEFAULT or with_icon false hides it.
     */
    public static Toast makeText(Context context, String message, int duration, int type, boolean with_icon){

        Toast toast = new Toast(context);
        toast.setDuration(duration);

        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflated with no parent, so this view becomes the toast's own root once it is passed to
        // setView.
        View view = inflater.inflate(R.layout.fancytoast_layout,null,false);
        TextView text = view.findViewById(R.id.toast_text);
        LinearLayout main = view.findViewById(R.id.toast_type);
        ImageView icon = view.findViewById(R.id.toast_icon);


        text.setText(message);

        // Example: SUCCESS with with_icon true gives success_shape and the check icon. DEFAULT
        // hides the icon even when with_icon is true.
        if(type==SUCCESS){
            main.setBackgroundResource(R.drawable.success_shape);
            icon.setImageResource(R.drawable.ic_check_black_24dp);
        }else if(type==WARNING){
            main.setBackgroundResource(R.drawable.warning_shape);
            icon.setImageResource(R.drawable.ic_pan_tool_black_24dp);
        }else if(type==ERROR){
            main.setBackgroundResource(R.drawable.error_shape);
            icon.setImageResource(R.drawable.ic_clear_black_24dp);
        }else if(type==INFO){
            main.setBackgroundResource(R.drawable.info_shape);
            icon.setImageResource(R.drawable.ic_info_outline_black);
        }else if(type==DEFAULT){
            main.setBackgroundResource(R.drawable.default_shape);
            icon.setVisibility(View.GONE);
        }else if(type==CONFUSING){
            main.setBackgroundResource(R.drawable.confusing_shape);
            icon.setImageResource(R.drawable.ic_refresh_black_24dp);
        }
        // Runs after the type branch, so it overrides any icon that branch set.
        if(!with_icon){
            icon.setVisibility(View.GONE);
        }

        toast.setView(view);


        return toast;

    }

    /**
     * Same as above, but centred and using the caller's drawable as the icon. No duration is set,
     * so the Toast default applies. DEFAULT hides the icon and ignores the drawable.
     */
    public static Toast makeText(Context context,String message,int duration, int type,int drawable){

        Toast toast = new Toast(context);

        // Offsets of 0,0 put the toast at the exact centre of the screen.
        toast.setGravity(Gravity.CENTER,0,0);

        LayoutInflater inflater = LayoutInflater.from(context);

        View view = inflater.inflate(R.layout.fancytoast_layout,null,false);
        TextView text = view.findViewById(R.id.toast_text);
        LinearLayout main = view.findViewById(R.id.toast_type);
        ImageView icon = view.findViewById(R.id.toast_icon);


        text.setText(message);

        // Here the type picks only the background. Every branch that shows an icon uses the
        // caller's drawable, so that argument must be a drawable resource id.
        if(type==SUCCESS){
            main.setBackgroundResource(R.drawable.success_shape);
            icon.setImageResource(drawable);
        }else if(type==WARNING){
            main.setBackgroundResource(R.drawable.warning_shape);
            icon.setImageResource(drawable);
        }else if(type==ERROR){
            main.setBackgroundResource(R.drawable.error_shape);
            icon.setImageResource(drawable);
        }else if(type==INFO){
            main.setBackgroundResource(R.drawable.info_shape);
            icon.setImageResource(drawable);
        }else if(type==DEFAULT){
            main.setBackgroundResource(R.drawable.default_shape);
            icon.setVisibility(View.GONE);
        }
        else if(type==CONFUSING){
            main.setBackgroundResource(R.drawable.confusing_shape);
            icon.setImageResource(drawable);
        }


        toast.setView(view);


        return toast;

    }
}
