// Stand-in for a secure-storage plugin's store: AES-GCM encrypted values on SharedPreferences.
package common;

import android.content.Context;
import android.content.SharedPreferences;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class SecureStore {
    public Map options;
    public SharedPreferences preferences;
    private final Context context;
    private String name = "SecureStorage";

    public SecureStore(Context context) {
        this.context = context;
    }

    public void applyOptions() {
        Object given = options == null ? null : options.get("name");
        String next = given == null ? "SecureStorage" : (String) given;
        if (!next.equals(name)) {
            name = next;
            preferences = null;
        }
    }

    private boolean option(String key) {
        return options != null && "true".equals(options.get(key));
    }

    public boolean resetOnErrorEnabled() {
        return option("resetOnError");
    }

    public boolean storesPlainText() {
        return option("plainText");
    }

    public void ensurePreferences() {
        if (preferences == null) {
            preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        }
    }

    public void write(String key, String value) throws Exception {
        ensurePreferences();
        preferences.edit().putString(key, storesPlainText() ? value : encrypt(value)).apply();
    }

    public Map<String, String> readAll() throws Exception {
        ensurePreferences();
        Map<String, String> all = new HashMap<>();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            String value = (String) entry.getValue();
            all.put(entry.getKey(), storesPlainText() ? value : decrypt(value));
        }
        return all;
    }

    public void deleteAll() {
        ensurePreferences();
        preferences.edit().clear().apply();
    }

    private Cipher cipher(int mode, byte[] iv) throws Exception {
        SharedPreferences keys = context.getSharedPreferences(name + "_key", Context.MODE_PRIVATE);
        String key = keys.getString("aes", null);
        if (key == null) {
            byte[] fresh = new byte[16];
            new SecureRandom().nextBytes(fresh);
            key = Base64.getEncoder().encodeToString(fresh);
            keys.edit().putString("aes", key).apply();
        }
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(mode, new SecretKeySpec(Base64.getDecoder().decode(key), "AES"), new GCMParameterSpec(128, iv));
        return cipher;
    }

    private String encrypt(String value) throws Exception {
        byte[] iv = new byte[12];
        new SecureRandom().nextBytes(iv);
        byte[] sealed = cipher(Cipher.ENCRYPT_MODE, iv).doFinal(value.getBytes(StandardCharsets.UTF_8));
        byte[] out = Arrays.copyOf(iv, 12 + sealed.length);
        System.arraycopy(sealed, 0, out, 12, sealed.length);
        return Base64.getEncoder().encodeToString(out);
    }

    public String decrypt(String value) throws Exception {
        byte[] in = Base64.getDecoder().decode(value);
        byte[] plain = cipher(Cipher.DECRYPT_MODE, Arrays.copyOf(in, 12)).doFinal(in, 12, in.length - 12);
        return new String(plain, StandardCharsets.UTF_8);
    }
}
