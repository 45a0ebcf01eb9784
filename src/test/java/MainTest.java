/*
 * Checks the command-line entry point through three runs. One captures standard output and
 * compares it with the hex form of a stored certificate. One starts a separate JVM with no
 * arguments and expects a usage message and exit code 0. One expects an unknown option to raise
 * the parser's exception.
 */
import org.apache.commons.cli.UnrecognizedOptionException;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MainTest {

    @Test
    public void printsSignature() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream old = System.out;
        System.setOut(new PrintStream(out));
        Main.main(new String[]{"-p", "src/test/resources/signed.apk"});
        System.setOut(old);
        byte[] der = Files.readAllBytes(Paths.get("src/test/resources/signed.der"));
        // Reading the DER bytes as an unsigned BigInteger gives the same hex text the program
        // prints, plus one newline.
        assertEquals(new BigInteger(1, der).toString(16) + "\n", out.toString());
    }

    // System.exit ends the JVM, so Main runs in a child
    @Test
    public void printsUsage() throws Exception {
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "-cp", System.getProperty("java.class.path"), "Main").start();
        // The "\A" delimiter makes next() return the whole stream as one token.
        String out = new Scanner(p.getInputStream()).useDelimiter("\\A").next();
        // Output is read before waiting, so the child cannot stall on a full pipe.
        assertEquals(0, p.waitFor());
        assertTrue(out.contains("usage: -p is required"));
    }

    @Test(expected = UnrecognizedOptionException.class)
    public void refusesUnknownOption() throws Exception {
        Main.main(new String[]{"-x"});
    }

}
