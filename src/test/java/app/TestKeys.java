package app;

import java.io.File;
import java.nio.file.Files;
import java.security.KeyStore;

/** A self-signed key store, alias "s", made by the JDK's keytool for the tests' own TLS servers. */
public final class TestKeys {
    /**
     * Must match the -storepass given to keytool below.
     */
    public static final char[] PASSWORD = "secret".toCharArray();

    public static KeyStore selfSigned(String keyAlgorithm) throws Exception {
        File file = Files.createTempDirectory("tls").resolve("k.p12").toFile();
        // inheritIO sends keytool's output to the test log.
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keystore",
                file.getPath(), "-storepass", "secret", "-keyalg", keyAlgorithm, "-dname", "CN=localhost", "-alias", "s")
                .inheritIO().start();
        // Waiting lets the file be complete before it is read. A non-zero exit means no usable
        // store was written.
        if (keytool.waitFor() != 0) {
            throw new IllegalStateException("keytool failed");
        }
        // The store type is detected from the file's contents.
        return KeyStore.getInstance(file, PASSWORD);
    }
}
