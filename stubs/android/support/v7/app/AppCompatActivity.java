// Stand-in for appcompat-v7's AppCompatActivity (not on Maven Central): a plain framework Activity.
package android.support.v7.app;

/**
 * Plain Activity: no support action bar.
 */
public class AppCompatActivity extends android.app.Activity {
}
