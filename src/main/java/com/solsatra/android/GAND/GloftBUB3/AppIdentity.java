/*
 * Holds an app record of id, version, name, url and path strings. Each starts null and is filled
 * by its setter. Equality depends only on the name, compared without regard to case.
 */
package com.solsatra.android.GAND.GloftBUB3;

public class AppIdentity {

    private String id =  null;
    private String version  = null;
    private String name  = null;
    private String url  = null;
    private String path = null;


    public void setId(String id) {
        this.id = id;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Returns false for null input, for a receiver with no name, and for any object that is not an
     * AppIdentity. Otherwise it returns true when the two names match ignoring case, so "Game"
     * equals "GAME". If the other object's name is null, equalsIgnoreCase gives false.
     */
    @Override
    public boolean equals(Object obj) {
        if(obj == null)
            return false;

        if(this.name == null)
            return false;

        if(obj instanceof AppIdentity)
        {
            if(this.name.equalsIgnoreCase(((AppIdentity) obj).getName()))
                return true;
            else
                return false;
        }

        return false;

    }

    public String getId() {
        return id;
    }

    public String getVersion() {
        return version;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
