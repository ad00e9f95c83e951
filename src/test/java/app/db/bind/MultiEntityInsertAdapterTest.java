/*
 * Checks how MultiEntityInsertAdapter binds an entity's fields into a statement for each kind. The
 * bind helper records every bind call as "index=value", so the column order and any null columns
 * are visible. The kind selects the bean type, and each binding ends by rebinding the first value
 * as its last parameter.
 */
package app.db.bind;

import static org.junit.Assert.*;

import com.fongmi.android.tv.bean.*;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import dbstatement.SqlStatement;

public class MultiEntityInsertAdapterTest {
    private static List<Object> bind(int kind, Object entity) {
        List<Object> out = new ArrayList<>();
        new MultiEntityInsertAdapter(null, kind).bind(new SqlStatement() {
            public void bindNull(int i) { out.add(i + "=null"); }
            public void bindString(int i, String v) { out.add(i + "=" + v); }
            public void bindLong(int i, long v) { out.add(i + "=" + v); }
            public void bindDouble(int i, double v) { out.add(i + "=" + v); }
        }, entity);
        return out;
    }

    @Test
    public void bindsEveryColumnThenTheKey() {
        Live live = new Live();
        live.setName("CCTV");
        live.setBoot(true);
        // For Live, the boolean true binds as the long 1, and the name is bound again at index 4.
        assertEquals(List.of("1=CCTV", "2=1", "3=0", "4=CCTV"), bind(10, live));
        Site site = new Site();
        site.setKey("s1");
        assertEquals(List.of("1=s1", "2=null", "3=null", "4=s1"), bind(13, site));
        Config config = new Config();
        config.setId(7);
        config.setName("Home");
        // Config binds its id first and again at index 10, and unset strings bind as null.
        assertEquals(List.of("1=7", "2=0", "3=0", "4=null", "5=null", "6=Home", "7=null", "8=null", "9=null", "10=7"), bind(0, config));
        Object[] beans = {new Config(), new Device(), new Download(), new History(), new Keep(), new Live(), new Site(), new Track()};
        // Expected bind counts per bean, in the same order as beans.
        int[] sizes = {10, 6, 7, 18, 8, 4, 4, 10};
        for (int kind = 0; kind < 16; kind++) {
            // kind / 2 pairs kinds 0 and 1 with Config, 2 and 3 with Device, and so on up to 14
            // and 15 with Track.
            List<Object> both = bind(kind, beans[kind / 2]);
            assertEquals(sizes[kind / 2], both.size());
            // Stripping the leading digits from the last entry must leave the same "=value" as the
            // first entry, so the key always repeats column 1.
            assertEquals(both.get(0).toString().substring(1), both.get(both.size() - 1).toString().replaceFirst("^\\d+", ""));
        }
    }
}
