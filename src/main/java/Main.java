/*
 * Command-line entry point: parses a required -p option naming an APK path, passes it to
 * AnalysisSign.getApkSignInfo and prints the returned text. Without -p it prints a description and
 * usage help, then exits with status 0.
 */
import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.CommandLineParser;
import org.apache.commons.cli.HelpFormatter;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.PosixParser;

public class Main {

    private static Options options = new Options();

    public static void main(String[] args) throws Exception {
        initCliArgs(args);
    }

    private static void initCliArgs(String[] args) throws Exception{
        CommandLineParser parse = new PosixParser();
        options.addOption("p", true, "the path of apk file is required");
        options.addOption("h", "help", false, "see usage");
        // With false, an unrecognized option throws a parse exception, which propagates out of
        // main.
        CommandLine commandLine = parse.parse(options, args, false);
        // Help appears whenever -p is missing, even with -h; if both are given, analysis still
        // runs.
        if(!commandLine.hasOption("p")) {
            System.out.print("该工具用于获取Apk文件中的签名信息\n");
            HelpFormatter helpFormatter = new HelpFormatter();
            helpFormatter.printHelp("-p is required, please follow the below usage", options);
            System.exit(0);
        }

        String apkPath = commandLine.getOptionValue("p");
        String sign = AnalysisSign.getApkSignInfo(apkPath);
        System.out.print(sign + "\n");
    }

}
