/*
 * Plain holder that keeps one Context in a public field.
 */
package app.listeners;

import android.content.Context;

public class ContextHolder {


    public Context context;

    public ContextHolder(Context context)
    {
        this.context = context;
    }


}
