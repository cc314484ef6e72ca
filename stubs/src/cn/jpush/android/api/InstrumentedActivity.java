// Stand-in for JPush (cn.jpush.android.api), not served by Maven Central: the activity base JPush offers; it adds nothing here.
package cn.jpush.android.api;

import android.app.Activity;

public class InstrumentedActivity extends Activity {
}
