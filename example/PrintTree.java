import java.io.FileReader;
import java.io.IOException;
import java.io.PushbackReader;
import java.io.Reader;

import org.zenrelio.graphviz.parser.analysis.DepthFirstAdapter;
import org.zenrelio.graphviz.parser.lexer.Lexer;
import org.zenrelio.graphviz.parser.lexer.LexerException;
import org.zenrelio.graphviz.parser.node.ADigraphGraphType;
import org.zenrelio.graphviz.parser.node.AGraph;
import org.zenrelio.graphviz.parser.node.Node;
import org.zenrelio.graphviz.parser.node.PStatement;
import org.zenrelio.graphviz.parser.node.Start;
import org.zenrelio.graphviz.parser.parser.Parser;
import org.zenrelio.graphviz.parser.parser.ParserException;

/**
 * Parses the DOT file named on the command line and prints the graph type, the graph's name and
 * the kind of each of the graph's own statements (not those in subgraphs) in source order. Run
 * after the build as java -cp target/classes example/PrintTree.java example/sample.dot
 */
public class PrintTree
{

  public static void main(String[] args) throws IOException
  {
    Start start;
    try (Reader reader = new FileReader(args[0]))
    {
      start = new Parser(new Lexer(new PushbackReader(reader, 1024))).parse();
    }
    catch (ParserException | LexerException e)
    {
      // The message starts with [line,column] of the offending text.
      System.err.println(args[0] + ": " + e.getMessage());
      System.exit(1);
      return;
    }

    start.apply(new DepthFirstAdapter()
    {
      @Override
      public void inAGraph(AGraph node)
      {
        System.out.println("type: " + (node.getGraphType() instanceof ADigraphGraphType ? "digraph" : "graph"));
        System.out.println("name: " + (node.getName() == null ? "(none)" : node.getName().toString().trim()));
      }

      @Override
      public void defaultIn(Node node)
      {
        if (node instanceof PStatement && node.parent() instanceof AGraph)
        {
          System.out.println("statement: " + node.getClass().getSimpleName().replaceAll("^A|Statement$", ""));
        }
      }
    });
  }
}
