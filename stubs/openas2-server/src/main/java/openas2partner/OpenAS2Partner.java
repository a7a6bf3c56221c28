// Starts the real OpenAS2 server (Maven Central) as the AS2 module's trading partner on 127.0.0.1: it writes a
// keystore from PEM files, a two-partner partnership (OPENAS2 <-> MULE) and the server configuration, then runs it.
package openas2partner;

import java.io.FileReader;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Security;
import java.security.cert.X509Certificate;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.openssl.PEMKeyPair;
import org.bouncycastle.openssl.PEMParser;
import org.bouncycastle.openssl.jcajce.JcaPEMKeyConverter;

/**
 * {@code OpenAS2Partner DIR AS2_PORT MDN_PORT MULE_URL OWN_PEM MULE_CERT_PEM [SIGN ENCRYPT]}: OPENAS2 receives on
 * AS2_PORT, async MDNs on MDN_PORT, and sends files dropped in DIR/data/toMULE to MULE_URL, signed with SIGN
 * (e.g. SHA256) and encrypted with ENCRYPT (e.g. AES128), both by default; "none" leaves either out.
 */
public final class OpenAS2Partner {

  private OpenAS2Partner() {
  }

  public static void main(String[] args) throws Exception {
    Security.addProvider(new BouncyCastleProvider());
    Path dir = Paths.get(args[0]).toAbsolutePath();
    Files.createDirectories(dir.resolve("data/toMULE"));
    Object[] own = read(Paths.get(args[4]));
    Object[] mule = read(Paths.get(args[5]));
    KeyStore ks = KeyStore.getInstance("PKCS12", "BC");
    ks.load(null, null);
    ks.setKeyEntry("openas2", (PrivateKey) own[0], "testas2".toCharArray(), new X509Certificate[] {(X509Certificate) own[1]});
    ks.setCertificateEntry("mule", (X509Certificate) mule[1]);
    try (OutputStream out = Files.newOutputStream(dir.resolve("as2_certs.p12"))) {
      ks.store(out, "testas2".toCharArray());
    }
    String sign = args.length > 6 ? args[6] : "SHA256";
    String encrypt = args.length > 7 ? args[7] : "AES128";
    String d = dir.toString().replace('\\', '/');
    Files.writeString(dir.resolve("partnerships.xml"), "<partnerships>\n"
        + "  <partner name=\"OPENAS2\" as2_id=\"OPENAS2\" x509_alias=\"openas2\" email=\"as2@openas2.local\"/>\n"
        + "  <partner name=\"MULE\" as2_id=\"MULE\" x509_alias=\"mule\" email=\"as2@mule.local\"/>\n"
        + partnership("MULE", "OPENAS2", "http://127.0.0.1:" + args[1], "SHA256", "AES128")
        + partnership("OPENAS2", "MULE", args[3], sign, encrypt)
        + "</partnerships>\n");
    Files.writeString(dir.resolve("config.xml"), "<openas2>\n"
        + "  <properties storageBaseDir=\"" + d + "/data\" log_date_format=\"yyyy-MM-dd HH:mm:ss.SSS\"\n"
        + "    sql_timestamp_format=\"yyyy-MM-dd HH:mm:ss.SSS\"\n"
        + "    as2_message_id_format=\"OPENAS2-$date.ddMMyyyyHHmmssZ$-$rand.UUID$@$msg.sender.as2_id$_$msg.receiver.as2_id$\"\n"
        + "    as2_receive_message_filename_fallback=\"$rand.shortUUID$.dat\"/>\n"
        + "  <loggers><logger classname=\"org.openas2.logging.ConsoleLogger\"/></loggers>\n"
        + "  <certificates classname=\"org.openas2.cert.PKCS12CertificateFactory\" filename=\"" + d
        + "/as2_certs.p12\" password=\"testas2\" interval=\"300\"/>\n"
        + "  <partnerships classname=\"org.openas2.partner.XMLPartnershipFactory\" filename=\"" + d + "/partnerships.xml\"/>\n"
        + "  <processor classname=\"org.openas2.processor.DefaultProcessor\" pendingMDN=\"" + d
        + "/data/pendingMDN\" pendingMDNinfo=\"" + d + "/data/pendinginfoMDN\">\n"
        + "    <module classname=\"org.openas2.processor.sender.AS2SenderModule\"/>\n"
        + "    <module classname=\"org.openas2.processor.sender.MDNSenderModule\"/>\n"
        + "    <module classname=\"org.openas2.processor.receiver.AS2DirectoryPollingModule\" outboxdir=\"" + d
        + "/data/toMULE\" errordir=\"" + d + "/data/toMULE/error\" sentdir=\"" + d + "/data/toMULE/sent\" interval=\"1\"\n"
        + "      defaults=\"sender.as2_id=OPENAS2, receiver.as2_id=MULE\" sendfilename=\"true\" mimetype=\"application/EDI-X12\"/>\n"
        + "    <module classname=\"org.openas2.processor.storage.MDNFileModule\" filename=\"" + d
        + "/data/mdn/$mdn.msg.headers.message-id$\" protocol=\"as2\" tempdir=\"" + d + "/data/temp\"/>\n"
        + "    <module classname=\"org.openas2.processor.storage.MessageFileModule\" filename=\"" + d
        + "/data/inbox/$msg.headers.message-id$\" header=\"" + d + "/data/inbox/msgheaders/$msg.headers.message-id$\""
        + " protocol=\"as2\" tempdir=\"" + d + "/data/temp\"/>\n"
        + "    <module classname=\"org.openas2.processor.receiver.AS2ReceiverModule\" address=\"127.0.0.1\" port=\"" + args[1]
        + "\" errordir=\"" + d + "/data/inbox/error\" errorformat=\"sender.as2_id, receiver.as2_id, headers.message-id\"/>\n"
        + "    <module classname=\"org.openas2.processor.receiver.AS2MDNReceiverModule\" address=\"127.0.0.1\" port=\""
        + args[2] + "\"/>\n"
        + "  </processor>\n"
        + "</openas2>\n");
    System.setProperty("org.apache.commons.logging.Log", "org.openas2.logging.Log");
    org.openas2.app.OpenAS2Server.main(new String[] {dir.resolve("config.xml").toString()});
  }

  private static String partnership(String from, String to, String url, String sign, String encrypt) {
    return "  <partnership name=\"" + from + "-" + to + "\">\n"
        + "    <sender name=\"" + from + "\"/>\n    <receiver name=\"" + to + "\"/>\n"
        + "    <attribute name=\"protocol\" value=\"as2\"/>\n"
        + "    <attribute name=\"subject\" value=\"AS2 message from " + from + "\"/>\n"
        + "    <attribute name=\"as2_url\" value=\"" + url + "\"/>\n"
        + "    <attribute name=\"as2_mdn_to\" value=\"as2@" + from.toLowerCase() + ".local\"/>\n"
        + "    <attribute name=\"as2_mdn_options\" value=\"signed-receipt-protocol=optional, pkcs7-signature;"
        + " signed-receipt-micalg=optional, SHA256\"/>\n"
        + (sign.equals("none") ? "" : "    <attribute name=\"sign\" value=\"" + sign + "\"/>\n")
        + (encrypt.equals("none") ? "" : "    <attribute name=\"encrypt\" value=\"" + encrypt + "\"/>\n")
        + "    <attribute name=\"resend_max_retries\" value=\"0\"/>\n"
        + "  </partnership>\n";
  }

  /** The private key (or null) and the certificate of a PEM file. */
  private static Object[] read(Path pem) throws Exception {
    Object[] out = new Object[2];
    try (PEMParser p = new PEMParser(new FileReader(pem.toFile()))) {
      for (Object o = p.readObject(); o != null; o = p.readObject()) {
        if (o instanceof PrivateKeyInfo) {
          out[0] = new JcaPEMKeyConverter().getPrivateKey((PrivateKeyInfo) o);
        } else if (o instanceof PEMKeyPair) {
          out[0] = new JcaPEMKeyConverter().getKeyPair((PEMKeyPair) o).getPrivate();
        } else if (o instanceof X509CertificateHolder) {
          out[1] = new JcaX509CertificateConverter().getCertificate((X509CertificateHolder) o);
        }
      }
    }
    return out;
  }
}
