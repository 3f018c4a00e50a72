/*
 * Implements Ant's InputHandler, so any code using InputRequest prompts can be answered from a
 * terminal. Each call checks for a console separately. Without one, the prompt goes to standard
 * output and the answer is read as one line from standard input.
 */
package oracle.iam.oimupgrade.pendingTransactionReport.util;

import java.io.BufferedReader;
import java.io.Console;
import java.io.IOException;
import java.io.InputStreamReader;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.input.InputHandler;
import org.apache.tools.ant.input.InputRequest;

/**
 * Reads answers to prompts from the console: handleInput without echo (for passwords),
 * handlePlainTextInput with echo. Without a console the answer is read from standard input.
 */
public class PasswordInputHandler implements InputHandler {

    /**
     * Created on first use and reused. A new BufferedReader for each call could drop input that an
     * earlier reader had already buffered.
     */
    private BufferedReader stdin;

    public void handleInput(InputRequest request) throws BuildException {
        Console console = System.console();
        if (console != null) {
            // readPassword returns null at end of input, and the request then gets null as its
            // input.
            char[] answer = console.readPassword("%s ", request.getPrompt());
            request.setInput(answer == null ? null : new String(answer));
        } else {
            request.setInput(readLine(request.getPrompt()));
        }
    }

    public void handlePlainTextInput(InputRequest request) throws BuildException {
        Console console = System.console();
        if (console != null) {
            request.setInput(console.readLine("%s ", request.getPrompt()));
        } else {
            request.setInput(readLine(request.getPrompt()));
        }
    }

    private String readLine(String prompt) {
        // Flushed so the prompt appears before the read blocks.
        System.out.print(prompt + " ");
        System.out.flush();
        try {
            if (stdin == null) {
                stdin = new BufferedReader(new InputStreamReader(System.in));
            }
            return stdin.readLine();
        } catch (IOException e) {
            // IOException is wrapped in Ant's unchecked BuildException, so callers see an
            // unchecked failure.
            throw new BuildException("Failed to read input", e);
        }
    }
}
