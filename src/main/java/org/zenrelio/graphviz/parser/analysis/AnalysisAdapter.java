/*
 * Gives every case method of Analysis a body that forwards to one overridable defaultCase, which
 * does nothing, so a subclass can override only the node types it cares about and let all others
 * fall through. It also keeps the in and out values of Analysis in two maps, each created only on
 * its first set call; until then every get returns null. The maps hold their nodes weakly, so a
 * value attached to a node does not by itself keep that node alive.
 */
package org.zenrelio.graphviz.parser.analysis;

import java.util.Map;
import java.util.WeakHashMap;

import org.zenrelio.graphviz.parser.node.AArrowEdge;
import org.zenrelio.graphviz.parser.node.AAttribute;
import org.zenrelio.graphviz.parser.node.AComposite;
import org.zenrelio.graphviz.parser.node.ADataStatement;
import org.zenrelio.graphviz.parser.node.ADigraphGraphType;
import org.zenrelio.graphviz.parser.node.AEdgeDefaultsStatement;
import org.zenrelio.graphviz.parser.node.AGlobalDefaultsStatement;
import org.zenrelio.graphviz.parser.node.AGraph;
import org.zenrelio.graphviz.parser.node.AGraphDefaultsStatement;
import org.zenrelio.graphviz.parser.node.AGraphGraphType;
import org.zenrelio.graphviz.parser.node.ALinkEdge;
import org.zenrelio.graphviz.parser.node.ALiteralAtom;
import org.zenrelio.graphviz.parser.node.ANodeDefaultsStatement;
import org.zenrelio.graphviz.parser.node.APortNode;
import org.zenrelio.graphviz.parser.node.AQuotedAtom;
import org.zenrelio.graphviz.parser.node.ASimpleNode;
import org.zenrelio.graphviz.parser.node.ASubgraphNode;
import org.zenrelio.graphviz.parser.node.EOF;
import org.zenrelio.graphviz.parser.node.Node;
import org.zenrelio.graphviz.parser.node.Start;
import org.zenrelio.graphviz.parser.node.TBlank;
import org.zenrelio.graphviz.parser.node.TComment;
import org.zenrelio.graphviz.parser.node.TKwDigraph;
import org.zenrelio.graphviz.parser.node.TKwEdge;
import org.zenrelio.graphviz.parser.node.TKwGraph;
import org.zenrelio.graphviz.parser.node.TKwNode;
import org.zenrelio.graphviz.parser.node.TKwStrict;
import org.zenrelio.graphviz.parser.node.TKwSubgraph;
import org.zenrelio.graphviz.parser.node.TLiteral;
import org.zenrelio.graphviz.parser.node.TStringLiteral;
import org.zenrelio.graphviz.parser.node.TTokArrow;
import org.zenrelio.graphviz.parser.node.TTokColon;
import org.zenrelio.graphviz.parser.node.TTokComma;
import org.zenrelio.graphviz.parser.node.TTokEq;
import org.zenrelio.graphviz.parser.node.TTokLbrace;
import org.zenrelio.graphviz.parser.node.TTokLink;
import org.zenrelio.graphviz.parser.node.TTokLsquare;
import org.zenrelio.graphviz.parser.node.TTokRbrace;
import org.zenrelio.graphviz.parser.node.TTokRsquare;
import org.zenrelio.graphviz.parser.node.TTokSemi;

public class AnalysisAdapter implements Analysis
{

  /**
   * Created lazily by setIn. A WeakHashMap drops an entry once its node key is no longer strongly
   * reachable elsewhere, so values disappear along with discarded tree nodes instead of building
   * up across analyses.
   */
  private Map<Node, Object> in;
  /**
   * Has the same lifecycle as in but is kept separate, so the in and out values of one node never
   * overwrite each other.
   */
  private Map<Node, Object> out;

  @Override
  public Object getIn(Node node)
  {
    // No setIn call has happened yet, so nothing can be stored; returning null matches what a
    // created map returns for a node it does not hold.
    if (this.in == null) {
      return null;
    }

    return this.in.get(node);
  }

  @Override
  public void setIn(Node node, Object o)
  {
    // A capacity of 1 keeps the map small for analyses that tag only a few nodes; WeakHashMap
    // grows as needed.
    if (this.in == null) {
      this.in = new WeakHashMap<Node, Object>(1);
    }

    // A null value deletes the entry instead of storing null, so getIn cannot tell an explicit
    // null from a value that was never set; both read back as null. For example, setIn(n, x)
    // followed by setIn(n, null) leaves the map without n and getIn(n) returning null.
    if (o != null) {
      this.in.put(node, o);
    } else {
      this.in.remove(node);
    }
  }

  @Override
  public Object getOut(Node node)
  {
    // Reads the out map under the same rules as getIn: null before the first setOut and null for
    // any node without an entry.
    if (this.out == null) {
      return null;
    }

    return this.out.get(node);
  }

  @Override
  public void setOut(Node node, Object o)
  {
    // Mirrors setIn: the map is created on the first write, and a null value clears the entry.
    if (this.out == null) {
      this.out = new WeakHashMap<Node, Object>(1);
    }

    if (o != null) {
      this.out.put(node, o);
    } else {
      this.out.remove(node);
    }
  }

  @Override
  public void caseStart(Start node)
  {
    // Each case method below only forwards to defaultCase, so without overrides, visiting any node
    // has no effect.
    defaultCase(node);
  }

  @Override
  public void caseAGraph(AGraph node)
  {
    defaultCase(node);
  }

  @Override
  public void caseAGraphGraphType(AGraphGraphType node)
  {
    defaultCase(node);
  }

  @Override
  public void caseADigraphGraphType(ADigraphGraphType node)
  {
    defaultCase(node);
  }

  @Override
  public void caseAGlobalDefaultsStatement(AGlobalDefaultsStatement node)
  {
    defaultCase(node);
  }

  @Override
  public void caseAGraphDefaultsStatement(AGraphDefaultsStatement node)
  {
    defaultCase(node);
  }

  @Override
  public void caseANodeDefaultsStatement(ANodeDefaultsStatement node)
  {
    defaultCase(node);
  }

  @Override
  public void caseAEdgeDefaultsStatement(AEdgeDefaultsStatement node)
  {
    defaultCase(node);
  }

  @Override
  public void caseADataStatement(ADataStatement node)
  {
    defaultCase(node);
  }

  @Override
  public void caseAComposite(AComposite node)
  {
    defaultCase(node);
  }

  @Override
  public void caseASimpleNode(ASimpleNode node)
  {
    defaultCase(node);
  }

  @Override
  public void caseAPortNode(APortNode node)
  {
    defaultCase(node);
  }

  @Override
  public void caseASubgraphNode(ASubgraphNode node)
  {
    defaultCase(node);
  }

  @Override
  public void caseAArrowEdge(AArrowEdge node)
  {
    defaultCase(node);
  }

  @Override
  public void caseALinkEdge(ALinkEdge node)
  {
    defaultCase(node);
  }

  @Override
  public void caseAAttribute(AAttribute node)
  {
    defaultCase(node);
  }

  @Override
  public void caseALiteralAtom(ALiteralAtom node)
  {
    defaultCase(node);
  }

  @Override
  public void caseAQuotedAtom(AQuotedAtom node)
  {
    defaultCase(node);
  }

  @Override
  public void caseTTokLbrace(TTokLbrace node)
  {
    defaultCase(node);
  }

  @Override
  public void caseTTokRbrace(TTokRbrace node)
  {
    defaultCase(node);
  }

  @Override
  public void caseTTokLsquare(TTokLsquare node)
  {
    defaultCase(node);
  }

  @Override
  public void caseTTokRsquare(TTokRsquare node)
  {
    defaultCase(node);
  }

  @Override
  public void caseTTokArrow(TTokArrow node)
  {
    defaultCase(node);
  }

  @Override
  public void caseTTokLink(TTokLink node)
  {
    defaultCase(node);
  }

  @Override
  public void caseTTokEq(TTokEq node)
  {
    defaultCase(node);
  }

  @Override
  public void caseTTokSemi(TTokSemi node)
  {
    defaultCase(node);
  }

  @Override
  public void caseTTokComma(TTokComma node)
  {
    defaultCase(node);
  }

  @Override
  public void caseTTokColon(TTokColon node)
  {
    defaultCase(node);
  }

  @Override
  public void caseTKwStrict(TKwStrict node)
  {
    defaultCase(node);
  }

  @Override
  public void caseTKwGraph(TKwGraph node)
  {
    defaultCase(node);
  }

  @Override
  public void caseTKwDigraph(TKwDigraph node)
  {
    defaultCase(node);
  }

  @Override
  public void caseTKwSubgraph(TKwSubgraph node)
  {
    defaultCase(node);
  }

  @Override
  public void caseTKwNode(TKwNode node)
  {
    defaultCase(node);
  }

  @Override
  public void caseTKwEdge(TKwEdge node)
  {
    defaultCase(node);
  }

  @Override
  public void caseTLiteral(TLiteral node)
  {
    defaultCase(node);
  }

  @Override
  public void caseTStringLiteral(TStringLiteral node)
  {
    defaultCase(node);
  }

  @Override
  public void caseTBlank(TBlank node)
  {
    defaultCase(node);
  }

  @Override
  public void caseTComment(TComment node)
  {
    defaultCase(node);
  }

  @Override
  public void caseEOF(EOF node)
  {
    defaultCase(node);
  }

  /**
   * Empty by default. Overriding it handles every node and token type whose own case method is not
   * overridden. DepthFirstAdapter overrides the interior-node cases but not the token cases, so
   * tokens reached by its traversal still end up here.
   */
  public void defaultCase(Node node)
  {
  }
}
