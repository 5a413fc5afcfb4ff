/*
 * Builds the California section of a GPP string from stored server data and per-category consent,
 * and saves it in the default shared preferences. buildGppString reads the server JSON from the
 * default-user preferences, or from the active profile's preferences when multi-profile is on. It
 * then reads consent for each category ID that the JSON maps to a field. Each value becomes a
 * fixed-width bit string, DelegatingCallback.encodeToBitString joins the pieces in a fixed order,
 * and GppEncoder.encode produces the result. storeCpraString calls it, writes a non-empty result,
 * and logs any exception instead of passing it on.
 */
package app.consent.gpp.cpra;

import app.consent.sdk.core.util.helpers.MapFiller;
import app.consent.sdk.core.util.helpers.PreferenceHelper;
import app.consent.sdk.core.util.helpers.ExceptionLogger;
import app.consent.sdk.core.util.helpers.PreferenceReader;
import app.consent.sdk.core.util.prefs.ProfilePreferences;
import app.consent.sdk.core.util.StringUtils;
import app.consent.sdk.core.util.JsonUtils;

import app.consent.gpp.BitEncoder;
import app.consent.gpp.DelegatingCallback;
import app.consent.gpp.GppEncoder;
import app.consent.sdk.core.gpp.ConsentCacheInitializer;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.onetrust.otpublishers.headless.Internal.Log.OTLogger;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class CpraGppStringHandler {
   public Context context;

   public CpraGppStringHandler(Context context) {
      this.context = context;
   }

   public final String buildGppString() throws JSONException {
      Context ctx = this.context;
      SharedPreferences ottUserPrefs = ctx.getSharedPreferences("com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0);
      int isMultiProfileEnabled = 0;
      // Both handles open the same file. profilePrefs is replaced with a profile-scoped view only
      // when multi-profile is enabled, and only then is it used for the server data.
      SharedPreferences profilePrefs = ctx.getSharedPreferences("com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0);
      if (PreferenceHelper.getBoolean((Boolean)false, profilePrefs, "OT_ENABLE_MULTI_PROFILE")) {
         String profileId = ottUserPrefs.getString("OT_ACTIVE_PROFILE_ID", "");
         isMultiProfileEnabled = 1;
         profilePrefs = new ProfilePreferences(ctx, ottUserPrefs, profileId);
      }

      new ConsentCacheInitializer(ctx);
      String serverDataJson;
      if (isMultiProfileEnabled != 0) {
         serverDataJson = profilePrefs.getString("OT_GPP_SERVER_DATA", "");
      } else {
         serverDataJson = ottUserPrefs.getString("OT_GPP_SERVER_DATA", "");
      }

      JSONObject serverDataObj;
      // Missing, empty and malformed JSON all end in an empty object. That object has no
      // categoryIds, so the method then returns an empty string.
      if (!StringUtils.isNullOrEmpty(serverDataJson)) {
         try {
            serverDataObj = new JSONObject(serverDataJson);
         } catch (JSONException e) {
            ExceptionLogger.log("GPPStringHandlergetGppData failed :", e, 6, "OneTrust");
            serverDataObj = new JSONObject();
         }
      } else {
         serverDataObj = new JSONObject();
      }

      if (!serverDataObj.has("categoryIds")) {
         return "";
      } else {
         JSONObject categoryData = serverDataObj.getJSONObject("categoryIds");
         JSONObject generalData = new JSONObject();

         // general stays an empty object when it is missing or empty. Then every optBoolean below
         // reads false, so the known-child and sensitive values stay 0 and mspaCovered becomes 2.
         if (serverDataObj.has("general") && !JsonUtils.isEmpty(serverDataObj.getJSONObject("general"))) {
            generalData = serverDataObj.getJSONObject("general");
         }

         if (JsonUtils.isEmpty(categoryData)) {
            return "";
         } else {
            PreferenceReader reader = new PreferenceReader(this.context, 1);
            // Presence only drives the two 0/1 notice fields. Consent status supplies the separate
            // opt-out values.
            boolean isSharePiPresent = reader.isCategoryPresent(categoryData.optString("sharePI"));
            boolean isSalePiPresent = reader.isCategoryPresent(categoryData.optString("salePI"));
            int salePiConsent = reader.getConsentStatus(categoryData.optString("salePI"));
            int sharePiConsent = reader.getConsentStatus(categoryData.optString("sharePI"));
            int personalDataConsent = reader.getConsentStatus(categoryData.optString("personalData"));

            // Build knownChild portion
            HashMap knownChildMap = buildKnownChildMap(generalData, categoryData, reader);
            StringBuilder knownChildBuilder = new StringBuilder();
            // Gives the two known-child values in the order sell then share, each at width 2.
            appendIntegers(knownChildMap, knownChildBuilder, new String[]{"knownChildSell", "knownChildShare"});

            int sdp1 = 0, sdp2 = 0, sdp3 = 0, sdp4 = 0, sdp5 = 0, sdp6 = 0, sdp7 = 0, sdp8 = 0, sdp9 = 0;
            boolean hasSensitive = generalData.optBoolean("sensitiveDataProcessApplicable");
            if (hasSensitive) {
               sdp1 = reader.getConsentStatus(categoryData.optString("sensitivePI"));
               sdp2 = reader.getConsentStatus(categoryData.optString("sensitiveSI"));
               sdp3 = reader.getConsentStatus(categoryData.optString("geolocation"));
               sdp4 = reader.getConsentStatus(categoryData.optString("rrepInfo"));
               sdp5 = reader.getConsentStatus(categoryData.optString("communication"));
               sdp6 = reader.getConsentStatus(categoryData.optString("genetic"));
               sdp7 = reader.getConsentStatus(categoryData.optString("biometric"));
               sdp8 = reader.getConsentStatus(categoryData.optString("health"));
               sdp9 = reader.getConsentStatus(categoryData.optString("sexualOrientation"));
            }

            HashMap sensitiveMap = new HashMap();
            MapFiller.putFour(sdp1, sensitiveMap, "sdp1", sdp2, "sdp2", sdp3, "sdp3", sdp4, "sdp4");
            MapFiller.putFour(sdp5, sensitiveMap, "sdp5", sdp6, "sdp6", sdp7, "sdp7", sdp8, "sdp8");
            sensitiveMap.put("sdp9", sdp9);

            StringBuilder sensitiveDataBuilder = PreferenceReader.encodeFields(sensitiveMap,
                    new String[]{"sdp1","sdp2","sdp3","sdp4","sdp5","sdp6","sdp7","sdp8","sdp9"});

            // If any 1 found, set limit to 1
            int sensitiveDataLimit = 0;
            // The test looks at the encoded text, not the integers, so the limit notice becomes 1
            // when any sdp encoding contains the character 1.
            if (sensitiveDataBuilder.toString().contains("1")) {
               sensitiveDataLimit = 1;
            }

            // MSPA
            boolean isMspaEnabled = generalData.optBoolean("isMSPAEnabled");
            // Example: enabled with "Opt-Out" gives covered 1, opt-out mode 1 and service-provider
            // mode 2. Enabled with any other non-empty mode gives 1, 2, 1. Disabled gives 2, 0, 0.
            int mspaCovered = isMspaEnabled ? 1 : 2;
            int mspaOptOutMode = 0;
            int mspaServiceProvMode = 0;
            String mspaOptionMode;
            if (isMspaEnabled && !StringUtils.isNullOrEmpty(mspaOptionMode = generalData.optString("mspaOptionMode"))) {
               boolean isOptOutMode = "Opt-Out".equals(mspaOptionMode);
               mspaOptOutMode = isOptOutMode ? 1 : 2;
               mspaServiceProvMode = isOptOutMode ? 2 : 1;
            }

            HashMap cpraColumnMap = new HashMap();
            // Version is written at width 6 and the other scalar fields at width 2. The sensitive
            // and known-child pieces go in already encoded.
            cpraColumnMap.put("Version", BitEncoder.encode(1, 6));
            cpraColumnMap.put("saleOptOutNotice", BitEncoder.encode(isSalePiPresent ? 1 : 0, 2));
            cpraColumnMap.put("sharingOptOutNotice", BitEncoder.encode(isSharePiPresent ? 1 : 0, 2));
            cpraColumnMap.put("sensitiveDataLimitNotice", BitEncoder.encode(sensitiveDataLimit, 2));
            cpraColumnMap.put("saleOptOut", BitEncoder.encode(salePiConsent, 2));
            cpraColumnMap.put("sharingOptOut", BitEncoder.encode(sharePiConsent, 2));
            cpraColumnMap.put("sensitiveDataOptOut", sensitiveDataBuilder.toString());
            cpraColumnMap.put("knownChildApplicable", knownChildBuilder.toString());
            cpraColumnMap.put("personalData", BitEncoder.encode(personalDataConsent, 2));
            cpraColumnMap.put("mspaCovered", BitEncoder.encode(mspaCovered, 2));
            cpraColumnMap.put("mspaOptOutMode", BitEncoder.encode(mspaOptOutMode, 2));
            cpraColumnMap.put("mspaServiceProvMode", BitEncoder.encode(mspaServiceProvMode, 2));

            // This order fixes the bit layout of the section. Every listed key is put above, so
            // encodeToBitString never logs a missing field here.
            String[] fields = new String[]{"Version","saleOptOutNotice","sharingOptOutNotice","sensitiveDataLimitNotice","saleOptOut","sharingOptOut","sensitiveDataOptOut","knownChildApplicable","personalData","mspaCovered","mspaOptOutMode","mspaServiceProvMode"};

            String finalBitString = DelegatingCallback.encodeToBitString(cpraColumnMap, fields);
            return GppEncoder.encode(finalBitString);
         }
      }
   }

   /**
    * Both values stay 0 unless knownChildApplicable is true. The share value is read from the
    * knownChildSharePI category but stored under knownChildShare, which is the key appendIntegers
    * asks for.
    */
   public static HashMap buildKnownChildMap(JSONObject generalData, JSONObject categoryData, PreferenceReader reader) throws JSONException {
      int knownChildSell = 0;
      int knownChildShare = 0;
      if (generalData.optBoolean("knownChildApplicable")) {
         knownChildSell = reader.getConsentStatus(categoryData.optString("knownChildSell"));
         knownChildShare = reader.getConsentStatus(categoryData.optString("knownChildSharePI"));
      }

      HashMap map = new HashMap();
      map.put("knownChildSell", knownChildSell);
      map.put("knownChildShare", knownChildShare);
      return map;
   }

   /**
    * Keys whose value is null are skipped, so the output shortens instead of holding a gap. A
    * value that is not an Integer throws ClassCastException.
    */
   public static void appendIntegers(HashMap map, StringBuilder sb, String[] keys) {
      String[] names = keys;
      int count = keys.length;

      for (int index = 0; index < count; ++index) {
         String key = names[index];
         Integer value = (Integer)map.get(key);
         if (value != null) {
            sb.append(BitEncoder.encode(value, 2));
         }
      }
   }

   public final void storeCpraString() {
      try {
         PreferenceReader reader = new PreferenceReader(this.context, 1);
         // Building is skipped only when both CPRA and CCPA are present. If either one is missing,
         // the string is computed.
         if (!(reader.hasRegulation("CPRA") && reader.hasRegulation("CCPA"))) {
            String gppString = this.buildGppString();
            String logMsg = "Gpp - California/CPRA String : " + gppString;
            OTLogger.a(4, "OneTrust", logMsg);
            // An empty result, such as when there is no category data, leaves any earlier stored
            // value in place.
            if (!StringUtils.isNullOrEmpty(gppString)) {
               SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
               // apply commits the edit to memory at once and writes it to disk in the background.
               editor.putString("IABGPP_8_String", gppString).apply();
            }
         }

      } catch (Exception e) {
         String msg = "compute California/CPRA String failed:" + e;
         OTLogger.a(6, "OneTrust", msg);
      }
   }
}
