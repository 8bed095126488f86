/*
 * Encrypts files into the vault, decrypts them back by streaming them through a JCE cipher, and
 * writes video thumbnails. encryptFile and decryptToStream must agree on the layout: the first 16
 * bytes are the IV, and the rest is ciphertext exactly as long as the plaintext, because CTR adds
 * no padding. Both get the key from getKey, which is synchronized so two first calls cannot each
 * generate and store a different key.
 */
package unnamed;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Vault file encryption: AES/CTR with a random 16-byte IV written at the head of each encrypted
 * file. The 128-bit key is made once and kept in the app's preferences under "prefsVaultKey".
 */
public class CryptoUtils {
    public static final String TRANSFORMATION = "AES/CTR/NoPadding";

    public static synchronized SecretKeySpec getKey() {
        Prefs prefs = Prefs.getInstance();
        // A null result marks first use; once a key is generated and stored, every later call
        // decodes the same stored text.
        String key = prefs.getString("prefsVaultKey", null);
        if (key == null) {
            byte[] bytes = new byte[16];
            VaultFiles.RANDOM.nextBytes(bytes);
            key = Base64.encodeToString(bytes, Base64.NO_WRAP);
            // commit writes synchronously, so the key is on disk before any file is encrypted with
            // it; if the stored key is replaced, earlier vault files no longer decrypt to their
            // contents.
            prefs.preferences.edit().putString("prefsVaultKey", key).commit();
        }
        return new SecretKeySpec(Base64.decode(key, Base64.NO_WRAP), "AES");
    }

    public static void encryptFile(File input, File output) throws Exception {
        byte[] iv = new byte[16];
        VaultFiles.RANDOM.nextBytes(iv);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, getKey(), new IvParameterSpec(iv));
        try (InputStream in = new FileInputStream(input); OutputStream out = new FileOutputStream(output)) {
            // The IV goes first and is not encrypted; for example, a 100-byte file becomes 116
            // bytes.
            out.write(iv);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                byte[] block = cipher.update(buffer, 0, read);
                // update may return null when this chunk produces no output yet, so only non-null
                // blocks are written.
                if (block != null) out.write(block);
            }
            // Writes any bytes the cipher still holds, so the output is complete before the
            // streams close.
            out.write(cipher.doFinal());
        }
    }

    /**
     * Decrypts an encrypted vault file into output.
     */
    public static void decrypt(File input, File output) throws Exception {
        try (OutputStream out = new FileOutputStream(output)) {
            decryptToStream(input, out);
        }
    }

    /**
     * Decrypts an encrypted vault file into out, and closes out.
     */
    public static void decryptToStream(File input, OutputStream out) throws Exception {
        // Binding out to target in the try-with-resources also closes the caller's stream, on
        // success and on failure.
        try (InputStream in = new FileInputStream(input); OutputStream target = out) {
            byte[] iv = new byte[16];
            int n = 0;
            // A single read may return fewer bytes than asked, so the loop keeps reading until 16
            // have arrived. A shorter file, such as one of 10 bytes, hits end of stream first and
            // is rejected.
            while (n < iv.length) {
                int read = in.read(iv, n, iv.length - n);
                if (read == -1) throw new IOException("Not a vault file: " + input);
                n += read;
            }
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, getKey(), new IvParameterSpec(iv));
            // The IV has already been taken from in, so only the ciphertext passes through the
            // decrypting stream.
            InputStream plain = new CipherInputStream(in, cipher);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = plain.read(buffer)) != -1) {
                target.write(buffer, 0, read);
            }
        }
    }

    /**
     * Writes a PNG thumbnail of the video to output (left empty when no frame can be read).
     */
    public static void createVideoThumbnail(String videoPath, File output) throws IOException {
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND);
        try (OutputStream out = new FileOutputStream(output)) {
            // PNG is lossless, so the quality value 100 has no effect.
            if (bitmap != null) bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
