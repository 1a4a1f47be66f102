// Stand-in for the mail form server that SendMailWizardAction posts to: a small HTTP server that
// takes the form (subject, message, nickname) at any path and delivers each mail by printing it
// and, when a mailbox file is given, appending it there. Answers 200 text/plain, or 400 when the
// subject or the message is missing. Start: MailFormServer PORT [MAILBOX]
package mailform;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

public class MailFormServer
{
    /** Starts the server on the port of this machine (0: any free one). */
    public static HttpServer start(int port, final File mailbox) throws IOException
    {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            Map<String, String> form = new HashMap<String, String>();
            Scanner body = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A");
            for (String pair : (body.hasNext() ? body.next() : "").split("&"))
                if (pair.indexOf('=') > 0)
                    form.put(URLDecoder.decode(pair.substring(0, pair.indexOf('=')), "UTF-8"),
                        URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), "UTF-8"));
            String answer = "Mail delivered";
            int status = 200;
            if (isEmpty(form.get("subject")) || isEmpty(form.get("message")))
            {
                answer = "The form needs a subject and a message";
                status = 400;
            }
            else
            {
                String mail = "Form: " + exchange.getRequestURI() + "\nSubject: " + form.get("subject")
                    + "\nNickname: " + form.get("nickname") + "\n" + form.get("message") + "\n\n";
                System.out.print(mail);
                if (mailbox != null)
                    Files.write(mailbox.toPath(), mail.getBytes(StandardCharsets.UTF_8),
                        StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            }
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody())
            {
                out.write(bytes);
            }
        });
        server.start();
        return server;
    }

    private static boolean isEmpty(String s)
    {
        return s == null || s.length() == 0;
    }

    public static void main(String[] args) throws IOException
    {
        HttpServer server = start(Integer.parseInt(args[0]), args.length > 1 ? new File(args[1]) : null);
        System.out.println("Mail form server on port " + server.getAddress().getPort());
    }
}
