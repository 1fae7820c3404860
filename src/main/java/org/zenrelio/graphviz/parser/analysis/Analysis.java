/*
 * Declares the callbacks for walking a parsed graph-description tree: one case method for each
 * concrete interior node type and each token type, from the Start root down to EOF, plus a
 * per-node store for in and out values. An implementation handles a node through the case method
 * that matches its type. It can attach a value to a node before visiting it (in) and after (out),
 * so that separate callbacks can pass results to each other. AnalysisAdapter gives every case
 * method one shared fallback, and DepthFirstAdapter builds an ordered traversal on top of it.
 */
package org.zenrelio.graphviz.parser.analysis;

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
import org.zenrelio.graphviz.parser.node.Switch;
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

/**
 * Every method here is abstract, so a direct implementer must supply all of them; extending
 * AnalysisAdapter instead supplies them all at once.
 */
public interface Analysis extends Switch
{

  /**
   * The in and out accessors form two independent slots per node: a value set with setIn is read
   * back only by getIn for the same node, and likewise for out. How null is treated is left to the
   * implementation.
   */
  Object getIn(Node node);
  void setIn(Node node, Object o);
  Object getOut(Node node);
  void setOut(Node node, Object o);

  /**
   * The A-prefixed case methods cover the interior nodes of the tree, one per concrete
   * alternative; for example, a graph type has separate cases for the graph and digraph forms.
   */
  void caseStart(Start node);
  void caseAGraph(AGraph node);
  void caseAGraphGraphType(AGraphGraphType node);
  void caseADigraphGraphType(ADigraphGraphType node);
  void caseAGlobalDefaultsStatement(AGlobalDefaultsStatement node);
  void caseAGraphDefaultsStatement(AGraphDefaultsStatement node);
  void caseANodeDefaultsStatement(ANodeDefaultsStatement node);
  void caseAEdgeDefaultsStatement(AEdgeDefaultsStatement node);
  void caseADataStatement(ADataStatement node);
  void caseAComposite(AComposite node);
  void caseASimpleNode(ASimpleNode node);
  void caseAPortNode(APortNode node);
  void caseASubgraphNode(ASubgraphNode node);
  void caseAArrowEdge(AArrowEdge node);
  void caseALinkEdge(ALinkEdge node);
  void caseAAttribute(AAttribute node);
  void caseALiteralAtom(ALiteralAtom node);
  void caseAQuotedAtom(AQuotedAtom node);
  /**
   * The T-prefixed case methods and caseEOF cover single tokens, the leaves of the tree, and this
   * includes blanks and comments.
   */
  void caseTTokLbrace(TTokLbrace node);
  void caseTTokRbrace(TTokRbrace node);
  void caseTTokLsquare(TTokLsquare node);
  void caseTTokRsquare(TTokRsquare node);
  void caseTTokArrow(TTokArrow node);
  void caseTTokLink(TTokLink node);
  void caseTTokEq(TTokEq node);
  void caseTTokSemi(TTokSemi node);
  void caseTTokComma(TTokComma node);
  void caseTTokColon(TTokColon node);
  void caseTKwStrict(TKwStrict node);
  void caseTKwGraph(TKwGraph node);
  void caseTKwDigraph(TKwDigraph node);
  void caseTKwSubgraph(TKwSubgraph node);
  void caseTKwNode(TKwNode node);
  void caseTKwEdge(TKwEdge node);
  void caseTLiteral(TLiteral node);
  void caseTStringLiteral(TStringLiteral node);
  void caseTBlank(TBlank node);
  void caseTComment(TComment node);
  void caseEOF(EOF node);
}
