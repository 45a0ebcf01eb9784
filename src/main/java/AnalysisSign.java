import com.android.apksig.ApkVerifier;

import java.io.File;
import java.math.BigInteger;
import java.security.cert.X509Certificate;
import java.util.List;

public class AnalysisSign {

    /**
     * Returns the first signer certificate's DER bytes as lowercase hex, or null when verification
     * yields no signer certificates.
     */
    public static String getApkSignInfo(String apkPath) throws Exception {
        // Platform 24+: v1 SHA-256 and EC pass whatever the minSdkVersion
        List<X509Certificate> certs = new ApkVerifier.Builder(new File(apkPath))
                .setMinCheckedPlatformVersion(24).build().verify().getSignerCertificates();
        if (certs.isEmpty()) {
            return null;
        }
        // DER starts with 0x30, so no leading zero is lost
        return new BigInteger(1, certs.get(0).getEncoded()).toString(16);
    }

}
