/*
 * Copies the fields of one of eight entity types (Config, Device, Download, History, Keep, Live,
 * Site, Track) onto the numbered parameters of a prepared SQL statement, and supplies that
 * statement's text. Both bind and createQuery switch on the same entityKind, which is fixed when
 * the adapter is built. So for any kind, the parameter positions written by bind must line up with
 * the placeholders in the text createQuery returns. Each entity type has two kinds, and their bind
 * bodies are identical, so only the query text can tell a pair apart. The adapter keeps no state
 * beyond the database passed to the superclass and the kind.
 */
package app.db.bind;

import com.fongmi.android.tv.bean.Config;
import com.fongmi.android.tv.bean.Device;
import com.fongmi.android.tv.bean.Download;
import com.fongmi.android.tv.bean.History;
import com.fongmi.android.tv.bean.Keep;
import com.fongmi.android.tv.bean.Live;
import com.fongmi.android.tv.bean.Site;
import com.fongmi.android.tv.bean.Track;
import com.fongmi.android.tv.db.AppDatabase;

import dbstatement.SqlStatement;
import obfuse.NPStringFog;
import persist.EntityStatementAdapter;

/**
 * One adapter instance serves one kind for its whole life, because entityKind is final. Callers
 * needing a different entity or statement create another instance with another kind rather than
 * changing this one.
 */
public final class MultiEntityInsertAdapter extends EntityStatementAdapter {
    // Selects the entity type and statement; each pair of kinds shares one entity type.
    public final int entityKind;

    /**
     * The database goes to the superclass unchanged. The kind is stored as given, with no range
     * check. Any value outside 0 to 14 falls through to the default branches and is handled as a
     * Track.
     */
    public MultiEntityInsertAdapter(AppDatabase database, int kind) {
        super(database);
        entityKind = kind;
    }

    // The last bound index repeats the entity's primary key.
    @Override
    public final void bind(SqlStatement statement, Object o) {
        // Each case first casts o to the kind's entity type. A mismatched object, such as a
        // History passed to kind 0, throws ClassCastException before anything is bound, leaving
        // the statement untouched. Nullable reference values go through an explicit null test that
        // binds SQL NULL. Primitive getters are bound directly, and booleans become 1 or 0.
        switch (entityKind) {
            // Kinds 0 and 1 both bind a Config to ten parameters: id, type and time as numbers,
            // then six strings, then id again.
            case 0: {
                final Config config = (Config) o;
                // The getter's value goes straight to bindLong without a null test, so none is
                // needed here. The same holds for type and time.
                statement.bindLong(1, config.getId());
                statement.bindLong(2, config.getType());
                statement.bindLong(3, config.getTime());
                // Each of the six Config strings (url, json, name, logo, home, parse) is bound as
                // NULL when absent rather than as text. For example, a Config with no logo gets
                // NULL at index 7 while the other indexes keep their values.
                if (config.getUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, config.getUrl());
                }
                if (config.getJson() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, config.getJson());
                }
                if (config.getName() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, config.getName());
                }
                if (config.getLogo() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, config.getLogo());
                }
                if (config.getHome() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, config.getHome());
                }
                if (config.getParse() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, config.getParse());
                }
                // Index 10 reads getId a second time rather than reusing index 1. Both reads come
                // from the same object within one call, so for an id of 5 both positions receive
                // 5.
                statement.bindLong(10, config.getId());
                break;
            }
            // Body identical to kind 0. Only createQuery distinguishes the two kinds.
            case 1: {
                final Config config = (Config) o;
                statement.bindLong(1, config.getId());
                statement.bindLong(2, config.getType());
                statement.bindLong(3, config.getTime());
                if (config.getUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, config.getUrl());
                }
                if (config.getJson() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, config.getJson());
                }
                if (config.getName() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, config.getName());
                }
                if (config.getLogo() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, config.getLogo());
                }
                if (config.getHome() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, config.getHome());
                }
                if (config.getParse() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, config.getParse());
                }
                statement.bindLong(10, config.getId());
                break;
            }
            // Kinds 2 and 3 bind a Device to six parameters. Unlike Config, the id is compared
            // with null, so a Device without an id binds NULL at both the first and last position.
            case 2: {
                final Device device = (Device) o;
                // The null test comes before bindLong because that call takes a primitive.
                // Unboxing a missing id would throw NullPointerException instead of binding NULL.
                if (device.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, device.getId());
                }
                if (device.getUuid() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, device.getUuid());
                }
                if (device.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, device.getName());
                }
                if (device.getIp() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, device.getIp());
                }
                // Type has no null test and is always bound as a number, even when every string
                // field is NULL.
                statement.bindLong(5, device.getType());
                // The null test is repeated here so that index 6 matches index 1 exactly. With an
                // id of 3 both get 3, and with no id both get NULL.
                if (device.getId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, device.getId());
                }
                break;
            }
            // Same layout as kind 2, bound from the same getters in the same order.
            case 3: {
                final Device device = (Device) o;
                if (device.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, device.getId());
                }
                if (device.getUuid() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, device.getUuid());
                }
                if (device.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, device.getName());
                }
                if (device.getIp() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, device.getIp());
                }
                statement.bindLong(5, device.getType());
                if (device.getId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, device.getId());
                }
                break;
            }
            // Kinds 4 and 5 bind a Download to seven parameters. Here the id is text, so indexes 1
            // and 7 use bindString or bindNull rather than bindLong.
            case 4: {
                final Download download = (Download) o;
                if (download.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, download.getId());
                }
                if (download.getVodPic() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, download.getVodPic());
                }
                if (download.getVodName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, download.getVodName());
                }
                if (download.getUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, download.getUrl());
                }
                if (download.getHeader() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, download.getHeader());
                }
                // The creation time is the only numeric value in a Download and is bound without a
                // null test.
                statement.bindLong(6, download.getCreateTime());
                // Mirrors index 1. A Download whose id is missing binds NULL in both places, as
                // for Device.
                if (download.getId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, download.getId());
                }
                break;
            }
            // Identical to kind 4.
            case 5: {
                final Download download = (Download) o;
                if (download.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, download.getId());
                }
                if (download.getVodPic() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, download.getVodPic());
                }
                if (download.getVodName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, download.getVodName());
                }
                if (download.getUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, download.getUrl());
                }
                if (download.getHeader() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, download.getHeader());
                }
                statement.bindLong(6, download.getCreateTime());
                if (download.getId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, download.getId());
                }
                break;
            }
            // Kinds 6 and 7 bind a History, the widest layout here: six nullable strings from key
            // through episode URL, then eleven non-string values at indexes 7 to 17, then the key
            // again at 18.
            case 6: {
                final History history = (History) o;
                if (history.getKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, history.getKey());
                }
                if (history.getVodPic() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, history.getVodPic());
                }
                if (history.getVodName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, history.getVodName());
                }
                if (history.getVodFlag() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, history.getVodFlag());
                }
                if (history.getVodRemarks() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, history.getVodRemarks());
                }
                if (history.getEpisodeUrl() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, history.getEpisodeUrl());
                }
                // The two sort and play flags become integers. A History with revSort true and
                // revPlay false binds 1 at index 7 and 0 at index 8.
                statement.bindLong(7, (long) (history.isRevSort() ? 1 : 0));
                statement.bindLong(8, (long) (history.isRevPlay() ? 1 : 0));
                statement.bindLong(9, history.getCreateTime());
                statement.bindLong(10, history.getOpening());
                statement.bindLong(11, history.getEnding());
                statement.bindLong(12, history.getPosition());
                statement.bindLong(13, history.getDuration());
                // Speed is the only value in the whole adapter bound with bindDouble, so it keeps
                // its fraction. Indexes 9 to 13 and 15 to 17 all go through bindLong.
                statement.bindDouble(14, history.getSpeed());
                statement.bindLong(15, history.getPlayer());
                statement.bindLong(16, history.getScale());
                statement.bindLong(17, history.getCid());
                // The key is bound again at index 18, one past the seventeen field values. A
                // missing key leaves both index 1 and index 18 NULL.
                if (history.getKey() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, history.getKey());
                }
                break;
            }
            // Identical to kind 6, including the eighteen positions.
            case 7: {
                final History history = (History) o;
                if (history.getKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, history.getKey());
                }
                if (history.getVodPic() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, history.getVodPic());
                }
                if (history.getVodName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, history.getVodName());
                }
                if (history.getVodFlag() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, history.getVodFlag());
                }
                if (history.getVodRemarks() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, history.getVodRemarks());
                }
                if (history.getEpisodeUrl() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, history.getEpisodeUrl());
                }
                statement.bindLong(7, (long) (history.isRevSort() ? 1 : 0));
                statement.bindLong(8, (long) (history.isRevPlay() ? 1 : 0));
                statement.bindLong(9, history.getCreateTime());
                statement.bindLong(10, history.getOpening());
                statement.bindLong(11, history.getEnding());
                statement.bindLong(12, history.getPosition());
                statement.bindLong(13, history.getDuration());
                statement.bindDouble(14, history.getSpeed());
                statement.bindLong(15, history.getPlayer());
                statement.bindLong(16, history.getScale());
                statement.bindLong(17, history.getCid());
                if (history.getKey() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, history.getKey());
                }
                break;
            }
            // Kinds 8 and 9 bind a Keep to eight parameters: the key, three nullable strings,
            // three numbers and the key again.
            case 8: {
                final Keep keep = (Keep) o;
                if (keep.getKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, keep.getKey());
                }
                if (keep.getSiteName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, keep.getSiteName());
                }
                if (keep.getVodName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, keep.getVodName());
                }
                if (keep.getVodPic() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, keep.getVodPic());
                }
                // Creation time, type and cid are bound directly in that order at indexes 5, 6 and
                // 7, with no null handling.
                statement.bindLong(5, keep.getCreateTime());
                statement.bindLong(6, keep.getType());
                statement.bindLong(7, keep.getCid());
                // Same null-or-string choice as index 1, so the two key positions cannot disagree
                // within one call.
                if (keep.getKey() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, keep.getKey());
                }
                break;
            }
            // Identical to kind 8.
            case 9: {
                final Keep keep = (Keep) o;
                if (keep.getKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, keep.getKey());
                }
                if (keep.getSiteName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, keep.getSiteName());
                }
                if (keep.getVodName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, keep.getVodName());
                }
                if (keep.getVodPic() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, keep.getVodPic());
                }
                statement.bindLong(5, keep.getCreateTime());
                statement.bindLong(6, keep.getType());
                statement.bindLong(7, keep.getCid());
                if (keep.getKey() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, keep.getKey());
                }
                break;
            }
            // Kinds 10 and 11 bind a Live to four parameters. The value bound first and last is
            // the name, which plays the role the id or key has in the other types.
            case 10: {
                final Live live = (Live) o;
                if (live.getName() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, live.getName());
                }
                // Boot and pass are stored as 1 or 0. A Live with boot true and pass true binds 1
                // at both indexes 2 and 3.
                statement.bindLong(2, (long) (live.isBoot() ? 1 : 0));
                statement.bindLong(3, (long) (live.isPass() ? 1 : 0));
                // Repeats the name. A Live without a name binds NULL at indexes 1 and 4 but still
                // binds both flags.
                if (live.getName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, live.getName());
                }
                break;
            }
            // Identical to kind 10.
            case 11: {
                final Live live = (Live) o;
                if (live.getName() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, live.getName());
                }
                statement.bindLong(2, (long) (live.isBoot() ? 1 : 0));
                statement.bindLong(3, (long) (live.isPass() ? 1 : 0));
                if (live.getName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, live.getName());
                }
                break;
            }
            // Kinds 12 and 13 bind a Site to four parameters: the key, two nullable numbers, and
            // the key again.
            case 12: {
                final Site site = (Site) o;
                if (site.getKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, site.getKey());
                }
                // Searchable is tested for null before bindLong, as with the Device id. A Site
                // with searchable unset and changeable set to 1 binds NULL at index 2 and 1 at
                // index 3.
                if (site.getSearchable() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, site.getSearchable());
                }
                if (site.getChangeable() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, site.getChangeable());
                }
                // Repeats the key from index 1, with the same NULL case.
                if (site.getKey() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, site.getKey());
                }
                break;
            }
            // Identical to kind 12.
            case 13: {
                final Site site = (Site) o;
                if (site.getKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, site.getKey());
                }
                if (site.getSearchable() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, site.getSearchable());
                }
                if (site.getChangeable() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, site.getChangeable());
                }
                if (site.getKey() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, site.getKey());
                }
                break;
            }
            // Kind 14 and every unlisted kind bind a Track to ten parameters. The id and four
            // other numbers come first, then two nullable strings, two flags and the id again.
            case 14: {
                final Track track = (Track) o;
                statement.bindLong(1, track.getId());
                statement.bindLong(2, track.getType());
                statement.bindLong(3, track.getGroup());
                statement.bindLong(4, track.getTrack());
                statement.bindLong(5, track.getPlayer());
                if (track.getKey() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, track.getKey());
                }
                if (track.getName() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, track.getName());
                }
                // Selected and adaptive become 1 or 0 at indexes 8 and 9.
                statement.bindLong(8, (long) (track.isSelected() ? 1 : 0));
                statement.bindLong(9, (long) (track.isAdaptive() ? 1 : 0));
                // The id is bound directly, like index 1, so there is no NULL case for it here.
                statement.bindLong(10, track.getId());
                break;
            }
            // Reached for kind 15 and for any value not listed above, including negatives. A kind
            // of -1 or 99 therefore binds a Track and fails with ClassCastException if given any
            // other entity.
            default: {
                final Track track = (Track) o;
                statement.bindLong(1, track.getId());
                statement.bindLong(2, track.getType());
                statement.bindLong(3, track.getGroup());
                statement.bindLong(4, track.getTrack());
                statement.bindLong(5, track.getPlayer());
                if (track.getKey() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, track.getKey());
                }
                if (track.getName() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, track.getName());
                }
                statement.bindLong(8, (long) (track.isSelected() ? 1 : 0));
                statement.bindLong(9, (long) (track.isAdaptive() ? 1 : 0));
                statement.bindLong(10, track.getId());
                break;
            }
        }
    }

    /**
     * Returns the statement text for the current kind. Each branch passes its own constant through
     * the same decode call, so the text used at runtime is whatever that call returns. It has to
     * contain as many placeholders as bind fills for the same kind, for example eighteen for kinds
     * 6 and 7.
     */
    @Override
    public final String createQuery() {
        // The cases mirror those in bind one for one, so adding or renumbering a kind means
        // changing both switches together.
        switch (entityKind) {
            case 0: return NPStringFog.decode("");
            case 1: return NPStringFog.decode("");
            case 2: return NPStringFog.decode("");
            case 3: return NPStringFog.decode("");
            case 4: return NPStringFog.decode("");
            case 5: return NPStringFog.decode("");
            case 6: return NPStringFog.decode("");
            case 7: return NPStringFog.decode("");
            case 8: return NPStringFog.decode("");
            case 9: return NPStringFog.decode("");
            case 10: return NPStringFog.decode("");
            case 11: return NPStringFog.decode("");
            case 12: return NPStringFog.decode("");
            case 13: return NPStringFog.decode("");
            case 14: return NPStringFog.decode("");
            // Pairs with the default branch in bind. Any kind above 14, or below 0, gets this text
            // along with the Track layout.
            default: return NPStringFog.decode("");
        }
    }
}
