/*
 * Tests the parser on DOT text, from the root down to the graph node. The tests check the graph
 * type, the name, the kind of each statement in source order, and the [line,column] prefix on
 * parser and lexer errors. The static parse helper is shared, and DepthFirstAdapterTest reuses it.
 */
package org.zenrelio.graphviz.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.PushbackReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.zenrelio.graphviz.parser.lexer.Lexer;
import org.zenrelio.graphviz.parser.lexer.LexerException;
import org.zenrelio.graphviz.parser.node.ADataStatement;
import org.zenrelio.graphviz.parser.node.ADigraphGraphType;
import org.zenrelio.graphviz.parser.node.AEdgeDefaultsStatement;
import org.zenrelio.graphviz.parser.node.AGlobalDefaultsStatement;
import org.zenrelio.graphviz.parser.node.AGraph;
import org.zenrelio.graphviz.parser.node.AGraphDefaultsStatement;
import org.zenrelio.graphviz.parser.node.AGraphGraphType;
import org.zenrelio.graphviz.parser.node.ANodeDefaultsStatement;
import org.zenrelio.graphviz.parser.node.AQuotedAtom;
import org.zenrelio.graphviz.parser.node.PStatement;
import org.zenrelio.graphviz.parser.node.Start;
import org.zenrelio.graphviz.parser.parser.Parser;
import org.zenrelio.graphviz.parser.parser.ParserException;

public class ParserTest
{

  /**
   * Wraps the text in a PushbackReader with a 1024-character pushback buffer for the lexer, and
   * returns the root Start node. Lexer and parser exceptions pass straight to the caller.
   */
  public static Start parse(String text) throws Exception
  {
    return new Parser(new Lexer(new PushbackReader(new StringReader(text), 1024))).parse();
  }

  @Test
  public void readsEveryStatementKindInSourceOrder() throws Exception
  {
    // The input mixes block, line and hash comments, an escaped quote in the quoted name, both ';'
    // and ',' inside attribute lists, an empty [] list, a port, mixed -> and -- edges, and named
    // and unnamed subgraphs.
    AGraph graph = (AGraph) parse("/* head */ strict digraph \"g \\\" 1\" {\n"
        + "  rankdir = LR; // global\n"
        + "  graph [label = \"x\", size = 1.5] # graph\n"
        + "  node [shape = box; filled] []\n"
        + "  edge [weight = -2]\n"
        + "  a:p -> b -- { c } [color = red];\n"
        + "  subgraph s { d } subgraph { e }\n"
        + "}").getPGraph();

    assertTrue(graph.getGraphType() instanceof ADigraphGraphType);
    // The token text is the name exactly as written, with its quotes and backslash kept.
    assertEquals("\"g \\\" 1\"", ((AQuotedAtom) graph.getName()).getStringLiteral().getText());
    List<Class<?>> kinds = new ArrayList<Class<?>>();
    for (PStatement statement : graph.getStatement())
    {
      kinds.add(statement.getClass());
    }
    // There are seven statements. The edge chain is one data statement, each subgraph is its own
    // data statement, and the trailing [] after the node list adds no statement of its own.
    assertEquals(List.of(AGlobalDefaultsStatement.class, AGraphDefaultsStatement.class,
        ANodeDefaultsStatement.class, AEdgeDefaultsStatement.class, ADataStatement.class,
        ADataStatement.class, ADataStatement.class), kinds);
  }

  @Test
  public void readsUnnamedGraph() throws Exception
  {
    AGraph graph = (AGraph) parse("graph { a -- b }").getPGraph();
    assertTrue(graph.getGraphType() instanceof AGraphGraphType);
    // With no name, the graph gives null here rather than an empty atom.
    assertNull(graph.getName());
  }

  @Test
  public void reportsPositionOfErrors() throws Exception
  {
    try
    {
      parse("digraph {\n  a -> ;\n}");
      // This sits inside the try, so it fails the test when parse succeeds; the catch below takes
      // only ParserException.
      throw new AssertionError("no ParserException");
    }
    catch (ParserException e)
    {
      assertTrue(e.getMessage(), e.getMessage().startsWith("[2,8]"));
    }
    try
    {
      // The characters count g=1 through h=5, '{'=7, a=9 and '@'=11, so the lexer rejects the
      // character at column 11.
      parse("graph { a @ }");
      throw new AssertionError("no LexerException");
    }
    catch (LexerException e)
    {
      assertTrue(e.getMessage(), e.getMessage().startsWith("[1,11]"));
    }
  }
}
