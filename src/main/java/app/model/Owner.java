package app.model;

import org.json.JSONObject;

// The dynamic help texts and their version, kept by DynamicHelpStore.
public class Owner {
    public JSONObject helpJson;
    public String helpVersion;
}
