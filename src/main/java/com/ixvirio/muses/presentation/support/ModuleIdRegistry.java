/*
 * Loads a map from module id to ShareParams by SAX-parsing the module_id_list raw resource with
 * ModuleIdHandler, then answers lookups from that map. The map is static, so every instance shares
 * it. getModule returns null both for an unknown id and when loading failed.
 */
package com.ixvirio.muses.presentation.support;

import com.dorrotro.muses.R;
import com.dorrotro.muses.Ixvirio;
import com.ixvirio.app.utils.log.Logger;
import com.ixvirio.app.common.navigation.ShareParams;

import java.io.InputStream;
import java.util.HashMap;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class ModuleIdRegistry {
    private static ModuleIdRegistry instance;
    private static HashMap<String, ShareParams> moduleMap;

    public static ModuleIdRegistry getInstance() {
        if (instance == null) {
            synchronized (ModuleIdRegistry.class) {
                if (instance == null) {
                    instance = new ModuleIdRegistry();
                    instance.loadModuleIds();
                }
            }
        }
        return instance;
    }

    public ModuleIdRegistry () {
        loadModuleIds();
    }

    private void loadModuleIds () {
        // Any exception, such as a parse error or a missing resource, is logged and swallowed.
        // moduleMap then keeps its previous value, which is null on the first load.
        try {
            InputStream inputStream = Ixvirio.getInstance().getResources().openRawResource(R.raw.module_id_list);
            SAXParserFactory factory = SAXParserFactory.newInstance();
            SAXParser parser = factory.newSAXParser();
            ModuleIdHandler handler = new ModuleIdHandler();
            parser.parse(inputStream, handler);
            inputStream.close();
            moduleMap = handler.getModuleMap();
        } catch (Exception e) {
            Logger.error("parserXmlModuleId Error : {}", e.getMessage());
        }
    }

    public ShareParams getModule(String moduleId) {
        return (moduleMap != null) ? moduleMap.get(moduleId) : null;
    }
}
