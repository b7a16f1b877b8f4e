package calrarel;

import com.dream.buzzme2.Buzzme;

import unnamed.a;
import unnamed.aa;
import unnamed.ab;
import unnamed.ac;
import unnamed.ad;
import unnamed.ae;
import unnamed.af;
import unnamed.ag;
import unnamed.ah;
import unnamed.ai;
import unnamed.aj;
import unnamed.ak;
import unnamed.al;
import unnamed.am;
import unnamed.an;
import unnamed.ao;
import unnamed.ap;
import unnamed.aq;
import unnamed.ar;
import unnamed.as;
import unnamed.at;
import unnamed.au;
import unnamed.av;
import unnamed.aw;
import unnamed.ay;
import unnamed.az;
import unnamed.b;
import unnamed.ba;
import unnamed.bb;
import unnamed.bc;
import unnamed.bd;
import unnamed.be;
import unnamed.bf;
import unnamed.bg;
import unnamed.bh;
import unnamed.bi;
import unnamed.bj;
import unnamed.bk;
import unnamed.bl;
import unnamed.bm;
import unnamed.bn;
import unnamed.bp;
import unnamed.bq;
import unnamed.br;
import unnamed.bs;
import unnamed.bt;
import unnamed.bu;
import unnamed.bv;
import unnamed.bw;
import unnamed.bx;
import unnamed.bz;
import unnamed.c;
import unnamed.cb;
import unnamed.cc;
import unnamed.cd;
import unnamed.ce;
import unnamed.cf;
import unnamed.ch;
import unnamed.ci;
import unnamed.cj;
import unnamed.ck;
import unnamed.cm;
import unnamed.cn;
import unnamed.co;
import unnamed.cp;
import unnamed.cr;
import unnamed.cs;
import unnamed.ct;
import unnamed.cu;
import unnamed.cv;
import unnamed.cw;
import unnamed.cx;
import unnamed.cy;
import unnamed.cz;
import unnamed.d;
import unnamed.da;
import unnamed.db;
import unnamed.dc;
import unnamed.dd;
import unnamed.de;
import unnamed.df;
import unnamed.dg;
import unnamed.dh;
import unnamed.di;
import unnamed.dl;
import unnamed.dm;
import unnamed.dn;
import unnamed.do_;
import unnamed.dp;
import unnamed.ds;
import unnamed.dt;
import unnamed.du;
import unnamed.dv;
import unnamed.dw;
import unnamed.dx;
import unnamed.dz;
import unnamed.e;
import unnamed.ea;
import unnamed.eb;
import unnamed.ec;
import unnamed.ed;
import unnamed.eg;
import unnamed.eh;
import unnamed.ei;
import unnamed.ej;
import unnamed.ek;
import unnamed.em;
import unnamed.en;
import unnamed.eo;
import unnamed.ep;
import unnamed.eq;
import unnamed.er;
import unnamed.es;
import unnamed.et;
import unnamed.eu;
import unnamed.ew;
import unnamed.ex;
import unnamed.ey;
import unnamed.ez;
import unnamed.f;
import unnamed.fa;
import unnamed.fb;
import unnamed.fe;
import unnamed.ff;
import unnamed.fg;
import unnamed.fh;
import unnamed.fi;
import unnamed.fl;
import unnamed.fm;
import unnamed.fn;
import unnamed.fo;
import unnamed.fp;
import unnamed.fq;
import unnamed.fr;
import unnamed.fs;
import unnamed.ft;
import unnamed.fu;
import unnamed.fv;
import unnamed.fw;
import unnamed.fx;
import unnamed.fy;
import unnamed.fz;
import unnamed.g;
import unnamed.ga;
import unnamed.gb;
import unnamed.gc;
import unnamed.gd;
import unnamed.gf;
import unnamed.gg;
import unnamed.gh;
import unnamed.gi;
import unnamed.gk;
import unnamed.gl;
import unnamed.gm;
import unnamed.gn;
import unnamed.gp;
import unnamed.gq;
import unnamed.gr;
import unnamed.gs;
import unnamed.gt;
import unnamed.gv;
import unnamed.gw;
import unnamed.gy;
import unnamed.gz;
import unnamed.h;
import unnamed.ha;
import unnamed.hb;
import unnamed.hc;
import unnamed.hd;
import unnamed.he;
import unnamed.hf;
import unnamed.hg;
import unnamed.hi;
import unnamed.hj;
import unnamed.hk;
import unnamed.hl;
import unnamed.hm;
import unnamed.hn;
import unnamed.ho;
import unnamed.hp;
import unnamed.hq;
import unnamed.hr;
import unnamed.hs;
import unnamed.ht;
import unnamed.hu;
import unnamed.hv;
import unnamed.hw;
import unnamed.hx;
import unnamed.hy;
import unnamed.i;
import unnamed.ia;
import unnamed.ib;
import unnamed.ic;
import unnamed.id;
import unnamed.ie;
import unnamed.if_;
import unnamed.ig;
import unnamed.ih;
import unnamed.ii;
import unnamed.ij;
import unnamed.ik;
import unnamed.il;
import unnamed.im;
import unnamed.in;
import unnamed.io;
import unnamed.ip;
import unnamed.iq;
import unnamed.ir;
import unnamed.is;
import unnamed.it;
import unnamed.iu;
import unnamed.iv;
import unnamed.iw;
import unnamed.ix;
import unnamed.j;
import unnamed.k;
import unnamed.l;
import unnamed.m;
import unnamed.o;
import unnamed.p;
import unnamed.q;
import unnamed.r;
import unnamed.s;
import unnamed.v;
import unnamed.w;
import unnamed.x;
import unnamed.y;
import unnamed.z;

/**
 * Holds nothing but static dispatch tables, so it is never instantiated. Each table maps a class
 * name, given as a string, to a direct call of a static method on that class. The two tables must
 * list the same names: a new class needs an import above and a branch in both reinitClass and
 * cleanClass, or one of the two operations will quietly skip it.
 */
public abstract class ClassManager
{
  
  /** Re-runs the static initialization of the class with the given name. */
  public static void reinitClass(String s)
  {
    if (s.equals("com.dream.buzzme2.Buzzme"))
      Buzzme.staticClinitSuperClone();
    else if (s.equals("z"))
      z.staticClinitSuperClone();
    else if (s.equals("y"))
      y.staticClinitSuperClone();
    else if (s.equals("x"))
      x.staticClinitSuperClone();
    else if (s.equals("w"))
      w.staticClinitSuperClone();
    else if (s.equals("v"))
      v.staticClinitSuperClone();
    else if (s.equals("s"))
      unnamed.s.staticClinitSuperClone();
    else if (s.equals("r"))
      r.staticClinitSuperClone();
    else if (s.equals("q"))
      q.staticClinitSuperClone();
    else if (s.equals("p"))
      p.staticClinitSuperClone();
    else if (s.equals("o"))
      o.staticClinitSuperClone();
    else if (s.equals("m"))
      m.staticClinitSuperClone();
    else if (s.equals("l"))
      l.staticClinitSuperClone();
    else if (s.equals("k"))
      k.staticClinitSuperClone();
    else if (s.equals("j"))
      j.staticClinitSuperClone();
    else if (s.equals("i"))
      i.staticClinitSuperClone();
    else if (s.equals("h"))
      h.staticClinitSuperClone();
    else if (s.equals("g"))
      g.staticClinitSuperClone();
    else if (s.equals("f"))
      f.staticClinitSuperClone();
    else if (s.equals("e"))
      e.staticClinitSuperClone();
    else if (s.equals("dx"))
      dx.staticClinitSuperClone();
    else if (s.equals("dw"))
      dw.staticClinitSuperClone();
    else if (s.equals("dv"))
      dv.staticClinitSuperClone();
    else if (s.equals("du"))
      du.staticClinitSuperClone();
    else if (s.equals("dt"))
      dt.staticClinitSuperClone();
    else if (s.equals("ds"))
      ds.staticClinitSuperClone();
    else if (s.equals("dp"))
      dp.staticClinitSuperClone();
    else if (s.equals("do"))
      do_.staticClinitSuperClone();
    else if (s.equals("dn"))
      dn.staticClinitSuperClone();
    else if (s.equals("dm"))
      dm.staticClinitSuperClone();
    else if (s.equals("dl"))
      dl.staticClinitSuperClone();
    else if (s.equals("di"))
      di.staticClinitSuperClone();
    else if (s.equals("dh"))
      dh.staticClinitSuperClone();
    else if (s.equals("dg"))
      dg.staticClinitSuperClone();
    else if (s.equals("df"))
      df.staticClinitSuperClone();
    else if (s.equals("de"))
      de.staticClinitSuperClone();
    else if (s.equals("dd"))
      dd.staticClinitSuperClone();
    else if (s.equals("dc"))
      dc.staticClinitSuperClone();
    else if (s.equals("db"))
      db.staticClinitSuperClone();
    else if (s.equals("da"))
      da.staticClinitSuperClone();
    else if (s.equals("d"))
      d.staticClinitSuperClone();
    else if (s.equals("cz"))
      cz.staticClinitSuperClone();
    else if (s.equals("cy"))
      cy.staticClinitSuperClone();
    else if (s.equals("cx"))
      cx.staticClinitSuperClone();
    else if (s.equals("cw"))
      cw.staticClinitSuperClone();
    else if (s.equals("cv"))
      cv.staticClinitSuperClone();
    else if (s.equals("cu"))
      cu.staticClinitSuperClone();
    else if (s.equals("ct"))
      ct.staticClinitSuperClone();
    else if (s.equals("cs"))
      cs.staticClinitSuperClone();
    else if (s.equals("cr"))
      cr.staticClinitSuperClone();
    else if (s.equals("cp"))
      cp.staticClinitSuperClone();
    else if (s.equals("co"))
      co.staticClinitSuperClone();
    else if (s.equals("cn"))
      cn.staticClinitSuperClone();
    else if (s.equals("cm"))
      cm.staticClinitSuperClone();
    else if (s.equals("ck"))
      ck.staticClinitSuperClone();
    else if (s.equals("cj"))
      cj.staticClinitSuperClone();
    else if (s.equals("ci"))
      ci.staticClinitSuperClone();
    else if (s.equals("ch"))
      ch.staticClinitSuperClone();
    else if (s.equals("cf"))
      cf.staticClinitSuperClone();
    else if (s.equals("ce"))
      ce.staticClinitSuperClone();
    else if (s.equals("cd"))
      cd.staticClinitSuperClone();
    else if (s.equals("cc"))
      cc.staticClinitSuperClone();
    else if (s.equals("cb"))
      cb.staticClinitSuperClone();
    else if (s.equals("c"))
      c.staticClinitSuperClone();
    else if (s.equals("bz"))
      bz.staticClinitSuperClone();
    else if (s.equals("bx"))
      bx.staticClinitSuperClone();
    else if (s.equals("bw"))
      bw.staticClinitSuperClone();
    else if (s.equals("bv"))
      bv.staticClinitSuperClone();
    else if (s.equals("bu"))
      bu.staticClinitSuperClone();
    else if (s.equals("bt"))
      bt.staticClinitSuperClone();
    else if (s.equals("bs"))
      bs.staticClinitSuperClone();
    else if (s.equals("br"))
      br.staticClinitSuperClone();
    else if (s.equals("bq"))
      bq.staticClinitSuperClone();
    else if (s.equals("bp"))
      bp.staticClinitSuperClone();
    else if (s.equals("bn"))
      bn.staticClinitSuperClone();
    else if (s.equals("bm"))
      bm.staticClinitSuperClone();
    else if (s.equals("bl"))
      bl.staticClinitSuperClone();
    else if (s.equals("bk"))
      bk.staticClinitSuperClone();
    else if (s.equals("bj"))
      bj.staticClinitSuperClone();
    else if (s.equals("bi"))
      bi.staticClinitSuperClone();
    else if (s.equals("bh"))
      bh.staticClinitSuperClone();
    else if (s.equals("bg"))
      bg.staticClinitSuperClone();
    else if (s.equals("bf"))
      bf.staticClinitSuperClone();
    else if (s.equals("be"))
      be.staticClinitSuperClone();
    else if (s.equals("bd"))
      bd.staticClinitSuperClone();
    else if (s.equals("bc"))
      bc.staticClinitSuperClone();
    else if (s.equals("bb"))
      bb.staticClinitSuperClone();
    else if (s.equals("ba"))
      ba.staticClinitSuperClone();
    else if (s.equals("b"))
      b.staticClinitSuperClone();
    else if (s.equals("az"))
      az.staticClinitSuperClone();
    else if (s.equals("ay"))
      ay.staticClinitSuperClone();
    else if (s.equals("aw"))
      aw.staticClinitSuperClone();
    else if (s.equals("av"))
      av.staticClinitSuperClone();
    else if (s.equals("au"))
      au.staticClinitSuperClone();
    else if (s.equals("at"))
      at.staticClinitSuperClone();
    else if (s.equals("as"))
      as.staticClinitSuperClone();
    else if (s.equals("ar"))
      ar.staticClinitSuperClone();
    else if (s.equals("aq"))
      aq.staticClinitSuperClone();
    else if (s.equals("ap"))
      ap.staticClinitSuperClone();
    else if (s.equals("ao"))
      ao.staticClinitSuperClone();
    else if (s.equals("an"))
      an.staticClinitSuperClone();
    else if (s.equals("am"))
      am.staticClinitSuperClone();
    else if (s.equals("al"))
      al.staticClinitSuperClone();
    else if (s.equals("ak"))
      ak.staticClinitSuperClone();
    else if (s.equals("aj"))
      aj.staticClinitSuperClone();
    else if (s.equals("ai"))
      ai.staticClinitSuperClone();
    else if (s.equals("ah"))
      ah.staticClinitSuperClone();
    else if (s.equals("ag"))
      ag.staticClinitSuperClone();
    else if (s.equals("af"))
      af.staticClinitSuperClone();
    else if (s.equals("ae"))
      ae.staticClinitSuperClone();
    else if (s.equals("ad"))
      ad.staticClinitSuperClone();
    else if (s.equals("ac"))
      ac.staticClinitSuperClone();
    else if (s.equals("ab"))
      ab.staticClinitSuperClone();
    else if (s.equals("aa"))
      aa.staticClinitSuperClone();
    else if (s.equals("a"))
      a.staticClinitSuperClone();
    else if (s.equals("com.dream.buzzme2.b"))
      com.dream.buzzme2.b.staticClinitSuperClone();
    else if (s.equals("dz"))
      dz.staticClinitSuperClone();
    else if (s.equals("ea"))
      ea.staticClinitSuperClone();
    else if (s.equals("eb"))
      eb.staticClinitSuperClone();
    else if (s.equals("ec"))
      ec.staticClinitSuperClone();
    else if (s.equals("ed"))
      ed.staticClinitSuperClone();
    else if (s.equals("eg"))
      eg.staticClinitSuperClone();
    else if (s.equals("eh"))
      eh.staticClinitSuperClone();
    else if (s.equals("ei"))
      ei.staticClinitSuperClone();
    else if (s.equals("ej"))
      ej.staticClinitSuperClone();
    else if (s.equals("ek"))
      ek.staticClinitSuperClone();
    else if (s.equals("em"))
      em.staticClinitSuperClone();
    else if (s.equals("en"))
      en.staticClinitSuperClone();
    else if (s.equals("eo"))
      eo.staticClinitSuperClone();
    else if (s.equals("ep"))
      ep.staticClinitSuperClone();
    else if (s.equals("eq"))
      eq.staticClinitSuperClone();
    else if (s.equals("er"))
      er.staticClinitSuperClone();
    else if (s.equals("es"))
      es.staticClinitSuperClone();
    else if (s.equals("et"))
      et.staticClinitSuperClone();
    else if (s.equals("eu"))
      eu.staticClinitSuperClone();
    else if (s.equals("ew"))
      ew.staticClinitSuperClone();
    else if (s.equals("ex"))
      ex.staticClinitSuperClone();
    else if (s.equals("ey"))
      ey.staticClinitSuperClone();
    else if (s.equals("ez"))
      ez.staticClinitSuperClone();
    else if (s.equals("fa"))
      fa.staticClinitSuperClone();
    else if (s.equals("fb"))
      fb.staticClinitSuperClone();
    else if (s.equals("fe"))
      fe.staticClinitSuperClone();
    else if (s.equals("ff"))
      ff.staticClinitSuperClone();
    else if (s.equals("fg"))
      fg.staticClinitSuperClone();
    else if (s.equals("fh"))
      fh.staticClinitSuperClone();
    else if (s.equals("fi"))
      fi.staticClinitSuperClone();
    else if (s.equals("fl"))
      fl.staticClinitSuperClone();
    else if (s.equals("fm"))
      fm.staticClinitSuperClone();
    else if (s.equals("fn"))
      fn.staticClinitSuperClone();
    else if (s.equals("fo"))
      fo.staticClinitSuperClone();
    else if (s.equals("fp"))
      fp.staticClinitSuperClone();
    else if (s.equals("fq"))
      fq.staticClinitSuperClone();
    else if (s.equals("fr"))
      fr.staticClinitSuperClone();
    else if (s.equals("fs"))
      fs.staticClinitSuperClone();
    else if (s.equals("ft"))
      ft.staticClinitSuperClone();
    else if (s.equals("fu"))
      fu.staticClinitSuperClone();
    else if (s.equals("fv"))
      fv.staticClinitSuperClone();
    else if (s.equals("fw"))
      fw.staticClinitSuperClone();
    else if (s.equals("fx"))
      fx.staticClinitSuperClone();
    else if (s.equals("fy"))
      fy.staticClinitSuperClone();
    else if (s.equals("fz"))
      fz.staticClinitSuperClone();
    else if (s.equals("ga"))
      ga.staticClinitSuperClone();
    else if (s.equals("gb"))
      gb.staticClinitSuperClone();
    else if (s.equals("gc"))
      gc.staticClinitSuperClone();
    else if (s.equals("gd"))
      gd.staticClinitSuperClone();
    else if (s.equals("gf"))
      gf.staticClinitSuperClone();
    else if (s.equals("gg"))
      gg.staticClinitSuperClone();
    else if (s.equals("gh"))
      gh.staticClinitSuperClone();
    else if (s.equals("gi"))
      gi.staticClinitSuperClone();
    else if (s.equals("gk"))
      gk.staticClinitSuperClone();
    else if (s.equals("gl"))
      gl.staticClinitSuperClone();
    else if (s.equals("gm"))
      gm.staticClinitSuperClone();
    else if (s.equals("gn"))
      gn.staticClinitSuperClone();
    else if (s.equals("gp"))
      gp.staticClinitSuperClone();
    else if (s.equals("gq"))
      gq.staticClinitSuperClone();
    else if (s.equals("gr"))
      gr.staticClinitSuperClone();
    else if (s.equals("gs"))
      gs.staticClinitSuperClone();
    else if (s.equals("gt"))
      gt.staticClinitSuperClone();
    else if (s.equals("gv"))
      gv.staticClinitSuperClone();
    else if (s.equals("gw"))
      gw.staticClinitSuperClone();
    else if (s.equals("gy"))
      gy.staticClinitSuperClone();
    else if (s.equals("gz"))
      gz.staticClinitSuperClone();
    else if (s.equals("ha"))
      ha.staticClinitSuperClone();
    else if (s.equals("hb"))
      hb.staticClinitSuperClone();
    else if (s.equals("hc"))
      hc.staticClinitSuperClone();
    else if (s.equals("hd"))
      hd.staticClinitSuperClone();
    else if (s.equals("he"))
      he.staticClinitSuperClone();
    else if (s.equals("hf"))
      hf.staticClinitSuperClone();
    else if (s.equals("hg"))
      hg.staticClinitSuperClone();
    else if (s.equals("hi"))
      hi.staticClinitSuperClone();
    else if (s.equals("hj"))
      hj.staticClinitSuperClone();
    else if (s.equals("hk"))
      hk.staticClinitSuperClone();
    else if (s.equals("hl"))
      hl.staticClinitSuperClone();
    else if (s.equals("hm"))
      hm.staticClinitSuperClone();
    else if (s.equals("hn"))
      hn.staticClinitSuperClone();
    else if (s.equals("ho"))
      ho.staticClinitSuperClone();
    else if (s.equals("hp"))
      hp.staticClinitSuperClone();
    else if (s.equals("hq"))
      hq.staticClinitSuperClone();
    else if (s.equals("hr"))
      hr.staticClinitSuperClone();
    else if (s.equals("hs"))
      hs.staticClinitSuperClone();
    else if (s.equals("ht"))
      ht.staticClinitSuperClone();
    else if (s.equals("hu"))
      hu.staticClinitSuperClone();
    else if (s.equals("hv"))
      hv.staticClinitSuperClone();
    else if (s.equals("hw"))
      hw.staticClinitSuperClone();
    else if (s.equals("hx"))
      hx.staticClinitSuperClone();
    else if (s.equals("hy"))
      hy.staticClinitSuperClone();
    else if (s.equals("ia"))
      ia.staticClinitSuperClone();
    else if (s.equals("ib"))
      ib.staticClinitSuperClone();
    else if (s.equals("ic"))
      ic.staticClinitSuperClone();
    else if (s.equals("id"))
      id.staticClinitSuperClone();
    else if (s.equals("ie"))
      ie.staticClinitSuperClone();
    else if (s.equals("if"))
      if_.staticClinitSuperClone();
    else if (s.equals("ig"))
      ig.staticClinitSuperClone();
    else if (s.equals("ih"))
      ih.staticClinitSuperClone();
    else if (s.equals("ii"))
      ii.staticClinitSuperClone();
    else if (s.equals("ij"))
      ij.staticClinitSuperClone();
    else if (s.equals("ik"))
      ik.staticClinitSuperClone();
    else if (s.equals("il"))
      il.staticClinitSuperClone();
    else if (s.equals("im"))
      im.staticClinitSuperClone();
    else if (s.equals("in"))
      in.staticClinitSuperClone();
    else if (s.equals("io"))
      io.staticClinitSuperClone();
    else if (s.equals("ip"))
      ip.staticClinitSuperClone();
    else if (s.equals("iq"))
      iq.staticClinitSuperClone();
    else if (s.equals("ir"))
      ir.staticClinitSuperClone();
    else if (s.equals("is"))
      is.staticClinitSuperClone();
    else if (s.equals("it"))
      it.staticClinitSuperClone();
    else if (s.equals("iu"))
      iu.staticClinitSuperClone();
    else if (s.equals("iv"))
      iv.staticClinitSuperClone();
    else if (s.equals("iw"))
      iw.staticClinitSuperClone();
    else if (s.equals("ix"))
      ix.staticClinitSuperClone();
  }

  /** Runs the static cleaning routine of the class with the given name. */
  public static void cleanClass(String s)
  {
    // Mirrors reinitClass branch for branch, with the same keys in the same order, and differs
    // only in the method it calls. The same rules apply here. A null name throws
    // NullPointerException on the first comparison, and an unknown or wrongly cased name returns
    // silently. The "s", "do", "if" and "com.dream.buzzme2.b" branches are qualified or renamed
    // for the same reasons as above. As there, the first call for a class that has not been
    // initialized yet runs its static initializer before the cleaning routine. Keep the two chains
    // in step when adding or removing a class.
    if (s.equals("com.dream.buzzme2.Buzzme"))
      Buzzme.staticSuperCleaningRoutine();
    else if (s.equals("z"))
      z.staticSuperCleaningRoutine();
    else if (s.equals("y"))
      y.staticSuperCleaningRoutine();
    else if (s.equals("x"))
      x.staticSuperCleaningRoutine();
    else if (s.equals("w"))
      w.staticSuperCleaningRoutine();
    else if (s.equals("v"))
      v.staticSuperCleaningRoutine();
    else if (s.equals("s"))
      unnamed.s.staticSuperCleaningRoutine();
    else if (s.equals("r"))
      r.staticSuperCleaningRoutine();
    else if (s.equals("q"))
      q.staticSuperCleaningRoutine();
    else if (s.equals("p"))
      p.staticSuperCleaningRoutine();
    else if (s.equals("o"))
      o.staticSuperCleaningRoutine();
    else if (s.equals("m"))
      m.staticSuperCleaningRoutine();
    else if (s.equals("l"))
      l.staticSuperCleaningRoutine();
    else if (s.equals("k"))
      k.staticSuperCleaningRoutine();
    else if (s.equals("j"))
      j.staticSuperCleaningRoutine();
    else if (s.equals("i"))
      i.staticSuperCleaningRoutine();
    else if (s.equals("h"))
      h.staticSuperCleaningRoutine();
    else if (s.equals("g"))
      g.staticSuperCleaningRoutine();
    else if (s.equals("f"))
      f.staticSuperCleaningRoutine();
    else if (s.equals("e"))
      e.staticSuperCleaningRoutine();
    else if (s.equals("dx"))
      dx.staticSuperCleaningRoutine();
    else if (s.equals("dw"))
      dw.staticSuperCleaningRoutine();
    else if (s.equals("dv"))
      dv.staticSuperCleaningRoutine();
    else if (s.equals("du"))
      du.staticSuperCleaningRoutine();
    else if (s.equals("dt"))
      dt.staticSuperCleaningRoutine();
    else if (s.equals("ds"))
      ds.staticSuperCleaningRoutine();
    else if (s.equals("dp"))
      dp.staticSuperCleaningRoutine();
    else if (s.equals("do"))
      do_.staticSuperCleaningRoutine();
    else if (s.equals("dn"))
      dn.staticSuperCleaningRoutine();
    else if (s.equals("dm"))
      dm.staticSuperCleaningRoutine();
    else if (s.equals("dl"))
      dl.staticSuperCleaningRoutine();
    else if (s.equals("di"))
      di.staticSuperCleaningRoutine();
    else if (s.equals("dh"))
      dh.staticSuperCleaningRoutine();
    else if (s.equals("dg"))
      dg.staticSuperCleaningRoutine();
    else if (s.equals("df"))
      df.staticSuperCleaningRoutine();
    else if (s.equals("de"))
      de.staticSuperCleaningRoutine();
    else if (s.equals("dd"))
      dd.staticSuperCleaningRoutine();
    else if (s.equals("dc"))
      dc.staticSuperCleaningRoutine();
    else if (s.equals("db"))
      db.staticSuperCleaningRoutine();
    else if (s.equals("da"))
      da.staticSuperCleaningRoutine();
    else if (s.equals("d"))
      d.staticSuperCleaningRoutine();
    else if (s.equals("cz"))
      cz.staticSuperCleaningRoutine();
    else if (s.equals("cy"))
      cy.staticSuperCleaningRoutine();
    else if (s.equals("cx"))
      cx.staticSuperCleaningRoutine();
    else if (s.equals("cw"))
      cw.staticSuperCleaningRoutine();
    else if (s.equals("cv"))
      cv.staticSuperCleaningRoutine();
    else if (s.equals("cu"))
      cu.staticSuperCleaningRoutine();
    else if (s.equals("ct"))
      ct.staticSuperCleaningRoutine();
    else if (s.equals("cs"))
      cs.staticSuperCleaningRoutine();
    else if (s.equals("cr"))
      cr.staticSuperCleaningRoutine();
    else if (s.equals("cp"))
      cp.staticSuperCleaningRoutine();
    else if (s.equals("co"))
      co.staticSuperCleaningRoutine();
    else if (s.equals("cn"))
      cn.staticSuperCleaningRoutine();
    else if (s.equals("cm"))
      cm.staticSuperCleaningRoutine();
    else if (s.equals("ck"))
      ck.staticSuperCleaningRoutine();
    else if (s.equals("cj"))
      cj.staticSuperCleaningRoutine();
    else if (s.equals("ci"))
      ci.staticSuperCleaningRoutine();
    else if (s.equals("ch"))
      ch.staticSuperCleaningRoutine();
    else if (s.equals("cf"))
      cf.staticSuperCleaningRoutine();
    else if (s.equals("ce"))
      ce.staticSuperCleaningRoutine();
    else if (s.equals("cd"))
      cd.staticSuperCleaningRoutine();
    else if (s.equals("cc"))
      cc.staticSuperCleaningRoutine();
    else if (s.equals("cb"))
      cb.staticSuperCleaningRoutine();
    else if (s.equals("c"))
      c.staticSuperCleaningRoutine();
    else if (s.equals("bz"))
      bz.staticSuperCleaningRoutine();
    else if (s.equals("bx"))
      bx.staticSuperCleaningRoutine();
    else if (s.equals("bw"))
      bw.staticSuperCleaningRoutine();
    else if (s.equals("bv"))
      bv.staticSuperCleaningRoutine();
    else if (s.equals("bu"))
      bu.staticSuperCleaningRoutine();
    else if (s.equals("bt"))
      bt.staticSuperCleaningRoutine();
    else if (s.equals("bs"))
      bs.staticSuperCleaningRoutine();
    else if (s.equals("br"))
      br.staticSuperCleaningRoutine();
    else if (s.equals("bq"))
      bq.staticSuperCleaningRoutine();
    else if (s.equals("bp"))
      bp.staticSuperCleaningRoutine();
    else if (s.equals("bn"))
      bn.staticSuperCleaningRoutine();
    else if (s.equals("bm"))
      bm.staticSuperCleaningRoutine();
    else if (s.equals("bl"))
      bl.staticSuperCleaningRoutine();
    else if (s.equals("bk"))
      bk.staticSuperCleaningRoutine();
    else if (s.equals("bj"))
      bj.staticSuperCleaningRoutine();
    else if (s.equals("bi"))
      bi.staticSuperCleaningRoutine();
    else if (s.equals("bh"))
      bh.staticSuperCleaningRoutine();
    else if (s.equals("bg"))
      bg.staticSuperCleaningRoutine();
    else if (s.equals("bf"))
      bf.staticSuperCleaningRoutine();
    else if (s.equals("be"))
      be.staticSuperCleaningRoutine();
    else if (s.equals("bd"))
      bd.staticSuperCleaningRoutine();
    else if (s.equals("bc"))
      bc.staticSuperCleaningRoutine();
    else if (s.equals("bb"))
      bb.staticSuperCleaningRoutine();
    else if (s.equals("ba"))
      ba.staticSuperCleaningRoutine();
    else if (s.equals("b"))
      b.staticSuperCleaningRoutine();
    else if (s.equals("az"))
      az.staticSuperCleaningRoutine();
    else if (s.equals("ay"))
      ay.staticSuperCleaningRoutine();
    else if (s.equals("aw"))
      aw.staticSuperCleaningRoutine();
    else if (s.equals("av"))
      av.staticSuperCleaningRoutine();
    else if (s.equals("au"))
      au.staticSuperCleaningRoutine();
    else if (s.equals("at"))
      at.staticSuperCleaningRoutine();
    else if (s.equals("as"))
      as.staticSuperCleaningRoutine();
    else if (s.equals("ar"))
      ar.staticSuperCleaningRoutine();
    else if (s.equals("aq"))
      aq.staticSuperCleaningRoutine();
    else if (s.equals("ap"))
      ap.staticSuperCleaningRoutine();
    else if (s.equals("ao"))
      ao.staticSuperCleaningRoutine();
    else if (s.equals("an"))
      an.staticSuperCleaningRoutine();
    else if (s.equals("am"))
      am.staticSuperCleaningRoutine();
    else if (s.equals("al"))
      al.staticSuperCleaningRoutine();
    else if (s.equals("ak"))
      ak.staticSuperCleaningRoutine();
    else if (s.equals("aj"))
      aj.staticSuperCleaningRoutine();
    else if (s.equals("ai"))
      ai.staticSuperCleaningRoutine();
    else if (s.equals("ah"))
      ah.staticSuperCleaningRoutine();
    else if (s.equals("ag"))
      ag.staticSuperCleaningRoutine();
    else if (s.equals("af"))
      af.staticSuperCleaningRoutine();
    else if (s.equals("ae"))
      ae.staticSuperCleaningRoutine();
    else if (s.equals("ad"))
      ad.staticSuperCleaningRoutine();
    else if (s.equals("ac"))
      ac.staticSuperCleaningRoutine();
    else if (s.equals("ab"))
      ab.staticSuperCleaningRoutine();
    else if (s.equals("aa"))
      aa.staticSuperCleaningRoutine();
    else if (s.equals("a"))
      a.staticSuperCleaningRoutine();
    else if (s.equals("com.dream.buzzme2.b"))
      com.dream.buzzme2.b.staticSuperCleaningRoutine();
    else if (s.equals("dz"))
      dz.staticSuperCleaningRoutine();
    else if (s.equals("ea"))
      ea.staticSuperCleaningRoutine();
    else if (s.equals("eb"))
      eb.staticSuperCleaningRoutine();
    else if (s.equals("ec"))
      ec.staticSuperCleaningRoutine();
    else if (s.equals("ed"))
      ed.staticSuperCleaningRoutine();
    else if (s.equals("eg"))
      eg.staticSuperCleaningRoutine();
    else if (s.equals("eh"))
      eh.staticSuperCleaningRoutine();
    else if (s.equals("ei"))
      ei.staticSuperCleaningRoutine();
    else if (s.equals("ej"))
      ej.staticSuperCleaningRoutine();
    else if (s.equals("ek"))
      ek.staticSuperCleaningRoutine();
    else if (s.equals("em"))
      em.staticSuperCleaningRoutine();
    else if (s.equals("en"))
      en.staticSuperCleaningRoutine();
    else if (s.equals("eo"))
      eo.staticSuperCleaningRoutine();
    else if (s.equals("ep"))
      ep.staticSuperCleaningRoutine();
    else if (s.equals("eq"))
      eq.staticSuperCleaningRoutine();
    else if (s.equals("er"))
      er.staticSuperCleaningRoutine();
    else if (s.equals("es"))
      es.staticSuperCleaningRoutine();
    else if (s.equals("et"))
      et.staticSuperCleaningRoutine();
    else if (s.equals("eu"))
      eu.staticSuperCleaningRoutine();
    else if (s.equals("ew"))
      ew.staticSuperCleaningRoutine();
    else if (s.equals("ex"))
      ex.staticSuperCleaningRoutine();
    else if (s.equals("ey"))
      ey.staticSuperCleaningRoutine();
    else if (s.equals("ez"))
      ez.staticSuperCleaningRoutine();
    else if (s.equals("fa"))
      fa.staticSuperCleaningRoutine();
    else if (s.equals("fb"))
      fb.staticSuperCleaningRoutine();
    else if (s.equals("fe"))
      fe.staticSuperCleaningRoutine();
    else if (s.equals("ff"))
      ff.staticSuperCleaningRoutine();
    else if (s.equals("fg"))
      fg.staticSuperCleaningRoutine();
    else if (s.equals("fh"))
      fh.staticSuperCleaningRoutine();
    else if (s.equals("fi"))
      fi.staticSuperCleaningRoutine();
    else if (s.equals("fl"))
      fl.staticSuperCleaningRoutine();
    else if (s.equals("fm"))
      fm.staticSuperCleaningRoutine();
    else if (s.equals("fn"))
      fn.staticSuperCleaningRoutine();
    else if (s.equals("fo"))
      fo.staticSuperCleaningRoutine();
    else if (s.equals("fp"))
      fp.staticSuperCleaningRoutine();
    else if (s.equals("fq"))
      fq.staticSuperCleaningRoutine();
    else if (s.equals("fr"))
      fr.staticSuperCleaningRoutine();
    else if (s.equals("fs"))
      fs.staticSuperCleaningRoutine();
    else if (s.equals("ft"))
      ft.staticSuperCleaningRoutine();
    else if (s.equals("fu"))
      fu.staticSuperCleaningRoutine();
    else if (s.equals("fv"))
      fv.staticSuperCleaningRoutine();
    else if (s.equals("fw"))
      fw.staticSuperCleaningRoutine();
    else if (s.equals("fx"))
      fx.staticSuperCleaningRoutine();
    else if (s.equals("fy"))
      fy.staticSuperCleaningRoutine();
    else if (s.equals("fz"))
      fz.staticSuperCleaningRoutine();
    else if (s.equals("ga"))
      ga.staticSuperCleaningRoutine();
    else if (s.equals("gb"))
      gb.staticSuperCleaningRoutine();
    else if (s.equals("gc"))
      gc.staticSuperCleaningRoutine();
    else if (s.equals("gd"))
      gd.staticSuperCleaningRoutine();
    else if (s.equals("gf"))
      gf.staticSuperCleaningRoutine();
    else if (s.equals("gg"))
      gg.staticSuperCleaningRoutine();
    else if (s.equals("gh"))
      gh.staticSuperCleaningRoutine();
    else if (s.equals("gi"))
      gi.staticSuperCleaningRoutine();
    else if (s.equals("gk"))
      gk.staticSuperCleaningRoutine();
    else if (s.equals("gl"))
      gl.staticSuperCleaningRoutine();
    else if (s.equals("gm"))
      gm.staticSuperCleaningRoutine();
    else if (s.equals("gn"))
      gn.staticSuperCleaningRoutine();
    else if (s.equals("gp"))
      gp.staticSuperCleaningRoutine();
    else if (s.equals("gq"))
      gq.staticSuperCleaningRoutine();
    else if (s.equals("gr"))
      gr.staticSuperCleaningRoutine();
    else if (s.equals("gs"))
      gs.staticSuperCleaningRoutine();
    else if (s.equals("gt"))
      gt.staticSuperCleaningRoutine();
    else if (s.equals("gv"))
      gv.staticSuperCleaningRoutine();
    else if (s.equals("gw"))
      gw.staticSuperCleaningRoutine();
    else if (s.equals("gy"))
      gy.staticSuperCleaningRoutine();
    else if (s.equals("gz"))
      gz.staticSuperCleaningRoutine();
    else if (s.equals("ha"))
      ha.staticSuperCleaningRoutine();
    else if (s.equals("hb"))
      hb.staticSuperCleaningRoutine();
    else if (s.equals("hc"))
      hc.staticSuperCleaningRoutine();
    else if (s.equals("hd"))
      hd.staticSuperCleaningRoutine();
    else if (s.equals("he"))
      he.staticSuperCleaningRoutine();
    else if (s.equals("hf"))
      hf.staticSuperCleaningRoutine();
    else if (s.equals("hg"))
      hg.staticSuperCleaningRoutine();
    else if (s.equals("hi"))
      hi.staticSuperCleaningRoutine();
    else if (s.equals("hj"))
      hj.staticSuperCleaningRoutine();
    else if (s.equals("hk"))
      hk.staticSuperCleaningRoutine();
    else if (s.equals("hl"))
      hl.staticSuperCleaningRoutine();
    else if (s.equals("hm"))
      hm.staticSuperCleaningRoutine();
    else if (s.equals("hn"))
      hn.staticSuperCleaningRoutine();
    else if (s.equals("ho"))
      ho.staticSuperCleaningRoutine();
    else if (s.equals("hp"))
      hp.staticSuperCleaningRoutine();
    else if (s.equals("hq"))
      hq.staticSuperCleaningRoutine();
    else if (s.equals("hr"))
      hr.staticSuperCleaningRoutine();
    else if (s.equals("hs"))
      hs.staticSuperCleaningRoutine();
    else if (s.equals("ht"))
      ht.staticSuperCleaningRoutine();
    else if (s.equals("hu"))
      hu.staticSuperCleaningRoutine();
    else if (s.equals("hv"))
      hv.staticSuperCleaningRoutine();
    else if (s.equals("hw"))
      hw.staticSuperCleaningRoutine();
    else if (s.equals("hx"))
      hx.staticSuperCleaningRoutine();
    else if (s.equals("hy"))
      hy.staticSuperCleaningRoutine();
    else if (s.equals("ia"))
      ia.staticSuperCleaningRoutine();
    else if (s.equals("ib"))
      ib.staticSuperCleaningRoutine();
    else if (s.equals("ic"))
      ic.staticSuperCleaningRoutine();
    else if (s.equals("id"))
      id.staticSuperCleaningRoutine();
    else if (s.equals("ie"))
      ie.staticSuperCleaningRoutine();
    else if (s.equals("if"))
      if_.staticSuperCleaningRoutine();
    else if (s.equals("ig"))
      ig.staticSuperCleaningRoutine();
    else if (s.equals("ih"))
      ih.staticSuperCleaningRoutine();
    else if (s.equals("ii"))
      ii.staticSuperCleaningRoutine();
    else if (s.equals("ij"))
      ij.staticSuperCleaningRoutine();
    else if (s.equals("ik"))
      ik.staticSuperCleaningRoutine();
    else if (s.equals("il"))
      il.staticSuperCleaningRoutine();
    else if (s.equals("im"))
      im.staticSuperCleaningRoutine();
    else if (s.equals("in"))
      in.staticSuperCleaningRoutine();
    else if (s.equals("io"))
      io.staticSuperCleaningRoutine();
    else if (s.equals("ip"))
      ip.staticSuperCleaningRoutine();
    else if (s.equals("iq"))
      iq.staticSuperCleaningRoutine();
    else if (s.equals("ir"))
      ir.staticSuperCleaningRoutine();
    else if (s.equals("is"))
      is.staticSuperCleaningRoutine();
    else if (s.equals("it"))
      it.staticSuperCleaningRoutine();
    else if (s.equals("iu"))
      iu.staticSuperCleaningRoutine();
    else if (s.equals("iv"))
      iv.staticSuperCleaningRoutine();
    else if (s.equals("iw"))
      iw.staticSuperCleaningRoutine();
    else if (s.equals("ix"))
      ix.staticSuperCleaningRoutine();
  }

}
