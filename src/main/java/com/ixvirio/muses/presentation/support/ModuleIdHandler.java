package com.ixvirio.muses.presentation.support;

import com.ixvirio.app.common.navigation.ShareParams;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.util.HashMap;

/**
 * Reads module_id_list: each &lt;module id="..." title="..." url="..."/&gt; maps its id to its
 * target, an activity class or a trade page (taobao:cart, taobao:item, taobao:page).
 */
class ModuleIdHandler extends DefaultHandler {
    private final HashMap<String, ShareParams> moduleMap = new HashMap<String, ShareParams>();

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        if ("module".equals(qName)) {
            ShareParams params = new ShareParams();
            params.setTitle(attributes.getValue("title"));
            params.setUrl(attributes.getValue("url"));
            moduleMap.put(attributes.getValue("id"), params);
        }
    }

    HashMap<String, ShareParams> getModuleMap() {
        return moduleMap;
    }
}
