/*
 * Packs three small callbacks into one class; invoke picks its work by the branch given at
 * construction and uses the two captured objects to match. Branches 0 and 1 write a URI and
 * metadata pair into a TransportState, as its current or its next entry, and AvTransportService
 * raises the branch 0 form when a URI is set. Any other branch, such as 2, treats the captures as
 * a CastPlayer and an Application and reapplies the app locale from a Configuration. Every branch
 * returns the shared TextBuilder.INSTANCE.
 */
package app.cast.renderer;

import Entries.TextBuilder;

import functions.UnaryFunction;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import i18n.LocaleHelper;

import java.util.Locale;

import app.cast.renderer.CastPlayer;

import util.Checks;
import runtime.Transition;

import settings.LocaleSettings;

import transport.TransportState;

import obfuse.NPStringFog;

public final class LocaleUpdater extends Transition implements UnaryFunction {
   public final int branch;
   /**
    * What the captures hold depends on branch: two Strings for 0 and 1, and a CastPlayer and an
    * Application otherwise. A mismatch fails with ClassCastException inside invoke.
    */
   public final Object firstCapture;
   public final Object secondCapture;

   public LocaleUpdater(Object first, Object second, int branch) {
      super(1);
      this.branch = branch;
      this.firstCapture = first;
      this.secondCapture = second;
   }

   @Override
   public final Object invoke(Object value) {
      // The argument type also follows the branch: a TransportState for 0 and 1, and a
      // Configuration for every other value.
      switch (branch) {
         case 0:
            {
               // Stores the current URI and its metadata.
               TransportState state = (TransportState) value;
               Checks.checkNotNullParameter(state, NPStringFog.decode(""));
               state.currentUri = (String) this.firstCapture;
               state.currentMetadata = (String) this.secondCapture;
               return TextBuilder.INSTANCE;
            }
         case 1:
            {
               // Stores the next URI and its metadata.
               TransportState state = (TransportState) value;
               Checks.checkNotNullParameter(state, NPStringFog.decode(""));
               state.nextUri = (String) this.firstCapture;
               state.nextMetadata = (String) this.secondCapture;
               return TextBuilder.INSTANCE;
            }
         default:
            {
               // Re-applies the locale after a configuration change.
               Configuration configuration = (Configuration) value;
               Checks.checkNotNull(configuration, NPStringFog.decode(""));
               CastPlayer player = (CastPlayer) this.firstCapture;
               player.getClass();
               // The primary locale of the new configuration is stored on the player before the
               // preference is read, so the follow-system path below passes the fresh value to
               // updateLocale.
               player.context = androidx.leanback.transition.oOoOoOo0oOo0o0oO_2.getPrimaryLocale(configuration);
               LocaleSettings audio = player.transportService;
               // The boolean preference defaults to false when it is unset, which selects the
               // stored-locale path.
               boolean followSystem = ((SharedPreferences) audio.settings).getBoolean(NPStringFog.decode(""), false);
               Context context = (Application) this.secondCapture;
               if (followSystem) {
                  player.updateLocale(context, player.context);
               } else {
                  Locale locale = audio.currentLocale();
                  player.logger.getClass();
                  Checks.checkNotNull(context, NPStringFog.decode(""));
                  Checks.checkNotNull(locale, NPStringFog.decode(""));
                  LocaleHelper.setLocale(context, locale);
                  // The locale is set on the Application first, then on its application context
                  // only when that is a different object, which avoids a second identical call.
                  Context applicationContext = context.getApplicationContext();
                  if (applicationContext != context) {
                     Checks.checkNotNullExpressionValue(applicationContext, NPStringFog.decode(""));
                     LocaleHelper.setLocale(applicationContext, locale);
                  }
               }
               return TextBuilder.INSTANCE;
            }
      }
   }
}
