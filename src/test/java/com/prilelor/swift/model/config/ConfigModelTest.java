/*
 * Tests that configs saved through one ConfigModel are read back by a new one built on the same
 * application preferences. One model saves a dig script config and a main-page config, and a
 * second model's init loads both. It also checks the flags the loaded model derives.
 */
package com.prilelor.swift.model.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.prilelor.swift.model.item.gson.Gson_DigJsConfig;
import com.prilelor.swift.model.item.gson.Gson_MainPageConfig;
import com.prilelor.swift.ui.adapter.AutoTextViewAdapter;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfigModelTest {

    /** Configs saved from the server are what the next start loads from the preferences. */
    @Test
    public void savedConfigsAreLoadedOnTheNextStart() {
        Application app = RuntimeEnvironment.getApplication();
        ConfigModel saving = new ConfigModel(app);
        // init runs before saving, as it does at app start.
        saving.init();
        Gson_DigJsConfig dig = new Gson_DigJsConfig();
        dig.versionCode = 3;
        Gson_DigJsConfig.DigConfigItem script = new Gson_DigJsConfig.DigConfigItem();
        // The script's preUrl is a YouTube watch page; after loading, hasYoutube is true.
        script.preUrl = "https://m.youtube.com/watch";
        script.jsContent = "dig();";
        dig.digConfig = Arrays.asList(script);
        saving.saveDigJsConfig(dig);
        Gson_MainPageConfig main = new Gson_MainPageConfig();
        main.versionCode = 2;
        AutoTextViewAdapter.SuggestItem guide = new AutoTextViewAdapter.SuggestItem();
        guide.name = "News";
        guide.url = "http://homepage.example/news";
        main.visitGuide = Arrays.asList(guide);
        saving.saveMainPageConfig(main);

        // A fresh model reads only from the stored preferences and shares no fields with the one
        // that saved.
        ConfigModel loaded = new ConfigModel(app);
        loaded.init();

        assertEquals(3, loaded.digJsConfig.versionCode);
        assertEquals("dig();", loaded.digJsConfig.digConfig.get(0).jsContent);
        assertTrue(loaded.hasYoutube);
        assertEquals(2, loaded.mainPageConfig.versionCode);
        assertEquals("http://homepage.example/news", loaded.mainPageConfig.visitGuide.get(0).url);
        // The market name was not saved here, yet it loads as googlePlay.
        assertEquals("googlePlay", loaded.marketName);
    }
}
