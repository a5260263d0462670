/*
 * Reads text files packaged as app assets through the instance getInstance caches. init must run
 * with a Context first, since until then assets is null and a read throws NullPointerException.
 * readSharedResource prefixes the name with the shared_resources folder; readAsset returns the
 * whole file as one string, or null when reading throws IOException.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.app;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Reads text assets from the shared_resources folder.
 */
public final class SharedResourceLoader {
    private static SharedResourceLoader instance = null;
    AssetManager assets;

    public static SharedResourceLoader getInstance() {
        if (instance == null) {
            instance = new SharedResourceLoader();
        }
        return instance;
    }

    private String readAsset(String assetName) {
        String string = null;
        if (assetName != null) {
            StringBuilder sb = new StringBuilder();
            BufferedReader bufferedReader = null;
            try {
                try {
                    InputStream stream = this.assets.open(assetName);
                    bufferedReader = new BufferedReader(new InputStreamReader(stream));
                    String line;
                    // readLine drops each line ending, so every line, the last included, gets a
                    // single "\n": "a\r\nb" becomes "a\nb\n".
                    while ((line = bufferedReader.readLine()) != null) {
                        sb.append(line);
                        sb.append("\n");
                    }
                } finally {
                    if (bufferedReader != null)
                        bufferedReader.close();
                }
                string =  sb.toString();
            } catch (IOException e) {
                // an asset that cannot be read yields null
            }
        }
        return string;

    }
    
    public final String readSharedResource(String name) {
        // Example: name "x.json" opens asset path "shared_resources/x.json".
        return readAsset(String.format("%s/%s", "shared_resources", name));
    }

    public final void init(Context context) {
        this.assets = context.getResources().getAssets();
    }
}
