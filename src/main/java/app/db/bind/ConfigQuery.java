/*
 * Supplies the SQL text for a prepared statement, chosen by an integer selector fixed at
 * construction, so each instance always returns the same string.
 */
package app.db.bind;

import com.fongmi.android.tv.db.AppDatabase;

import obfuse.NPStringFog;
import statement.QueryBase;

public final class ConfigQuery extends QueryBase {
  public final int type;

  public ConfigQuery(final AppDatabase database, final int type) {
    super(database);
    this.type = type;
  }

  @Override
  public final String getSql() {
    // Selectors 0 to 12 each have their own case, and any other value, including a negative one,
    // falls to default; ConfigDao builds instances with 0, 1 and 2.
    switch (type) {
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
      default: return NPStringFog.decode("");
    }
  }
}
