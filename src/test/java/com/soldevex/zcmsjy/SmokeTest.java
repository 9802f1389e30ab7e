package com.soldevex.zcmsjy;
import static org.junit.Assert.*;
import android.widget.TextView;
import com.soldevex.zcmsjy.ui.main.me.contact.ContactusActivity;
import org.junit.Test;
public class SmokeTest extends AppTest {
    @Test public void contact() throws Exception {
        signIn("13800138000", "123456");
        ContactusActivity a = launch(ContactusActivity.class);
        waitFor("time", () -> ((TextView) a.findViewById(R.id.tv_time)).getText().length() > 0);
        System.out.println("TIME=" + ((TextView) a.findViewById(R.id.tv_time)).getText());
    }
}
