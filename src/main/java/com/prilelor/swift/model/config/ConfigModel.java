/*
 * Loads and persists several configs, each as JSON under its own SharedPreferences file and key,
 * and exposes them as public fields. init reads all six once, plus the install channel. Runtimes,
 * OTA status and Lua scripts fall back to defaults when nothing stored parses, while the dig, main
 * page and ad configs stay null. Each save method commits the JSON and then updates the in-memory
 * field. The dig and main page setters also derive flags and a static client id from the new
 * value.
 */
package com.prilelor.swift.model.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.prilelor.swift.AppMarker;
import com.prilelor.swift.model.item.gson.Gson_AdConfig;
import com.prilelor.swift.model.item.gson.Gson_DigJsConfig;
import com.prilelor.swift.model.item.gson.Gson_DigJsConfig.DigConfigItem;
import com.prilelor.swift.model.item.gson.Gson_Lua;
import com.prilelor.swift.model.item.gson.Gson_MainPageConfig;
import com.prilelor.swift.model.item.gson.Gson_Ota;
import com.prilelor.swift.model.item.gson.Gson_Runtimes;
import com.prilelor.swift.model.item.gson.Gson_S;
import com.prilelor.swift.util.Utils.Log;
import com.ellaria.android.gui.UiUtils;
import com.ellaria.search.soundcloud.SoundcloudSearchPerformer;
import com.ellaria.util.UrlUtils;

import java.util.List;

public class ConfigModel implements AppMarker{

    private Context context;
    public Gson_Runtimes runtimes;
    public Gson_Ota ota;
    public Gson_DigJsConfig digJsConfig;
    public Gson_MainPageConfig mainPageConfig;
    public Gson_AdConfig adConfig;
    public Gson_Lua luaConfig;
    /**
     * Channel from the app's meta-data, defaulting to googlePlay; it stays null if the meta-data
     * lookup fails.
     */
    public String marketName;
    /**
     * Set only to true by setDigJsConfig and never reset, so they reflect any config seen in this
     * process.
     */
    public boolean hasYoutube = false;
    public boolean hasSoundcloud = false;
    /**
     * True when marketName differs from the name saved on the previous launch, including the first
     * launch, when nothing was saved.
     */
    public boolean channelChanged = false;

    public ConfigModel(Context context) {
        this.context = context;
    }
    
    private void setAdConfig(Gson_AdConfig config) {
        adConfig = config;
    }
    
    /**
     * Ignores null, keeping the previous config and flags.
     */
    private void setDigJsConfig(Gson_DigJsConfig config) {
        if (config != null) {
            digJsConfig = config;
            List<DigConfigItem> items = digJsConfig.digConfig;
            if (items != null) {
                for (DigConfigItem item : items) {
                    // Because of the else-if, a preUrl containing both hosts counts only as
                    // youtube; preUrls of youtube.com/x and soundcloud.com/y set both flags.
                    if (!UrlUtils.isEmpty(item.preUrl) && item.preUrl.contains("youtube.com")) {
                        hasYoutube = true;
                    } else if (!UrlUtils.isEmpty(item.preUrl) && item.preUrl.contains("soundcloud.com")) {
                        hasSoundcloud = true;
                    }
                }
            }
            // Checked after the whole list; since hasSoundcloud is never cleared, the refresh
            // happens only while no config seen so far had a soundcloud.com preUrl.
            if(!hasSoundcloud) {
                UiUtils.refresh();
            }
        }
    }
    
    /**
     * Accepts null, which clears mainPageConfig; the static client id changes only for a non-empty
     * value, so an empty one keeps the previous id.
     */
    private void setMainPageConfig(Gson_MainPageConfig config) {
        mainPageConfig = config;
        if (mainPageConfig != null && !UrlUtils.isEmpty(mainPageConfig.scCliendId)) {
            SoundcloudSearchPerformer.SOUNDCLOUD_CLIENTID = mainPageConfig.scCliendId;
        }
    }
    
    private void loadAllConfigs() {
        loadRuntimes();
        loadOtaStatus();
        loadLuaScripts();
        loadDigJsConfig();
        loadMainPageConfig();
        loadAdConfig();
        
        try {
            // getString returns googlePlay when the key is missing; a null metaData bundle throws
            // NullPointerException, caught below, leaving marketName null and channelChanged
            // false.
            marketName = context.getPackageManager().getApplicationInfo(context.getPackageName(),PackageManager.GET_META_DATA).metaData.getString("UMENG_CHANNEL", "googlePlay");
            SharedPreferences share = context.getSharedPreferences("sp_last_channel_name", Context.MODE_PRIVATE);
            String lastChannelName = share.getString("last_channel_name", null);
            if (marketName != null && !marketName.equals(lastChannelName)) {
                channelChanged = true;
            }
            // Saved after the comparison so the next launch compares against this value; for
            // example, stored a and current b set channelChanged and store b.
            saveLastChannelName(marketName);
            Log.logDebug("loadAllConfigs current market name:"+marketName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void loadRuntimes() {
        SharedPreferences share = context.getSharedPreferences("sp_runtimes", Context.MODE_PRIVATE);
        String json = share.getString("runtimes", null);
        Log.logDebug("AppConfig loadRuntimes json from share preferences: [" + json + "]");
        Gson_Runtimes runtimes = null;
        if (json != null) {
            // The TypeToken subclass supplies the full Gson_Runtimes type to the parser.
            runtimes = Gson_S.fromJson(json, new RuntimesTypeToken(this).getType());
        }
        // Missing JSON, or JSON that parses to null, falls back to a default-filled object, so
        // this field is non-null after init.
        if (runtimes == null) {
            runtimes = new Gson_Runtimes();
            runtimes.usingDefault();
        }
        this.runtimes = runtimes;
    }

    private void loadOtaStatus() {
        SharedPreferences share = context.getSharedPreferences("sp_otastatus", Context.MODE_PRIVATE);
        String json = share.getString("otastatus", null);
        Log.logDebug("AppConfig loadOtaStatus json from share preferences: [" + json + "]");
        Gson_Ota ota = null;
        if (json != null) {
            ota = Gson_S.fromJson(json, new OtaTypeToken(this).getType());
        }
        if (ota == null) {
            ota = new Gson_Ota();
            ota.usingDefault();
        }
        this.ota = ota;
    }
    
    private void loadLuaScripts() {
        SharedPreferences share = context.getSharedPreferences("sp_luascripts", Context.MODE_PRIVATE);
        String json = share.getString("luascripts", null);
        Gson_Lua luaScripts = null;
        if (json != null) {
            luaScripts = Gson_S.fromJson(json, new LuaTypeToken(this).getType());
        }
        if (luaScripts == null) {
            luaScripts = new Gson_Lua();
            luaScripts.usingDefault();
        }
        luaConfig = luaScripts;
    }
    
    private void loadDigJsConfig() {
        SharedPreferences share = context.getSharedPreferences("sp_dig_js_config", Context.MODE_PRIVATE);
        String json = share.getString("dig_js_config", null);
        Log.logDebug("AppConfig dig_js_config json from share preferences: [" + json + "]");
        Gson_DigJsConfig digJsConfig = null;
        // There is no default here: with nothing stored, digJsConfig stays null and both flags
        // stay false.
        if (json != null) {
            digJsConfig = Gson_S.fromJson(json, new DigJsConfigTypeToken(this).getType());
            setDigJsConfig(digJsConfig);
        }
    }
    
    private void loadMainPageConfig() {
        SharedPreferences share = context.getSharedPreferences("sp_main_page_config", Context.MODE_PRIVATE);
        String json = share.getString("main_page_config", null);
        Log.logDebug("AppConfig main_page_config json from share preferences: [" + json + "]");
        Gson_MainPageConfig config = null;
        if (json != null) {
            config = Gson_S.fromJson(json, new MainPageConfigTypeToken(this).getType());
            // A null parse leaves mainPageConfig and the client id untouched.
            if(config!=null) {
                setMainPageConfig(config);
            }
        }
    }
    
    private void loadAdConfig() {
        SharedPreferences share = context.getSharedPreferences("sp_ad_config", Context.MODE_PRIVATE);
        String json = share.getString("ad_config", null);
        Log.logDebug("AppConfig ad_config json from share preferences: [" + json + "]");
        Gson_AdConfig config = null;
        if (json != null) {
            config = Gson_S.fromJson(json, new AdConfigTypeToken(this).getType());
            if(config!=null) {
                setAdConfig(config);
            }
        }
    }

    public void init() {
        loadAllConfigs();
    }
    
    public void saveAdConfig(Gson_AdConfig config) {
        SharedPreferences share = context.getSharedPreferences("sp_ad_config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putString("ad_config", Gson_S.toJson(config));
        // commit writes synchronously on the calling thread, and the field is updated only after
        // the write; the returned success flag is not checked.
        editor.commit();
        setAdConfig(config);
    }
    
    public void saveDigJsConfig(Gson_DigJsConfig config) {
        SharedPreferences share = context.getSharedPreferences("sp_dig_js_config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putString("dig_js_config", Gson_S.toJson(config));
        editor.commit();
        // Goes through setDigJsConfig, so the flags and refresh follow the saved config; a null
        // config leaves the in-memory one unchanged.
        setDigJsConfig(config);
    }
    
    public void saveLuaScripts(Gson_Lua luaScripts) {
        SharedPreferences share = context.getSharedPreferences("sp_luascripts", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putString("luascripts", Gson_S.toJson(luaScripts));
        editor.commit();
        luaConfig = luaScripts;
    }
    
    public void saveMainPageConfig(Gson_MainPageConfig config) {
        SharedPreferences share = context.getSharedPreferences("sp_main_page_config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putString("main_page_config", Gson_S.toJson(config));
        editor.commit();
        // Unlike the dig setter, a null here clears the in-memory main page config.
        setMainPageConfig(config);
    }

    public void saveOtaStatus(Gson_Ota ota) {
        SharedPreferences share = context.getSharedPreferences("sp_otastatus", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putString("otastatus", Gson_S.toJson(ota));
        editor.commit();
        this.ota = ota;
    }

    public void saveRuntimes(Gson_Runtimes runtimes) {
        SharedPreferences share = context.getSharedPreferences("sp_runtimes", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putString("runtimes", Gson_S.toJson(runtimes));
        editor.commit();
        this.runtimes = runtimes;
    }

    public void saveLastChannelName(String channelName) {
        SharedPreferences share = context.getSharedPreferences("sp_last_channel_name", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putString("last_channel_name", channelName);
        editor.commit();
    }

    public void release() {
    }

    /**
     * True only when a main page config is loaded and its convert2mp3enabled field is set.
     */
    public boolean isConvertToMp3Enabled() {
        try {
            if (mainPageConfig != null) {
                return mainPageConfig.convert2mp3enabled;
            }
        } catch (Exception e) {
            // treated as disabled
        }
        return false;
    }

}
