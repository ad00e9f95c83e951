/*
 * Record of flags plus pre and post ItemInfo, recycled through a shared static pool that obtain
 * draws from before allocating a new one.
 */
package recycler;

import java.util.ArrayDeque;

import support.ItemInfo;

public class InfoRecord {
    public static final Pool POOL = new Pool();
    public int flags;
    public ItemInfo preInfo;
    public ItemInfo postInfo;

    public static InfoRecord obtain() {
        InfoRecord record = POOL.records.poll();
        return record == null ? new InfoRecord() : record;
    }

    public static final class Pool {
        public final ArrayDeque<InfoRecord> records = new ArrayDeque<>();

        public boolean release(InfoRecord record) {
            // Keeps at most 20 pooled records and returns false once the pool is full.
            return records.size() < 20 && records.offer(record);
        }
    }
}
