/*
 * Reads Wavefront OBJ geometry text and MTL material text into a WavefrontObj, then turns its
 * polygon faces into triangle arrays for rendering and into bounding boxes. load parses the file
 * line by line. It collects vertex, texture and normal values into flat float arrays on the
 * object, and it groups faces into FaceContext instances, each tied to one material and added to
 * every group active when it was made. A FaceContext builds its triangle arrays lazily from the
 * owning object's arrays and caches them as direct FloatBuffers. The source arrays, face indices
 * and buffers are transient, so storeObject computes every cached array, size and box before
 * serializing; an object read back by loadObject then serves them without the text data.
 */
package org.calmelin.graphics.wavefront;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.calmelin.graphics.math.BoundingBox;
import org.calmelin.graphics.math.BoundingGroup;
import org.calmelin.util.TaggedLog;

public class WavefrontObj implements Serializable {
	static final TaggedLog log    = new TaggedLog("WavefrontObj");
	private static final long serialVersionUID = 7665406484672448167L;

	/**
	 * Flat arrays filled at the end of load: v holds four floats per vertex (x, y, z, w), vn three
	 * per normal and vt three per texture entry. They are transient, so after serialization only
	 * each FaceContext's derived arrays carry the data.
	 */
	transient float[]  v;
	transient float[]  vn;
	transient float[]  vt;
	
	/**
	 * Maps a group name to its Group; after load it always contains the "default" group, which
	 * receives faces that come before any "g" line.
	 */
	public final HashMap   mGroupMap   = new HashMap();
	/**
	 * Every face context in creation order; a context appears here once even when several groups
	 * hold it.
	 */
	public final ArrayList<Context> mContextList= new ArrayList<Context>();
	
	public WavefrontObj() {
	}
	
	
	/**
	 * Colour fields stay null until their keyword is read, then hold four floats (r, g, b, alpha);
	 * the map_ entries always exist but keep a null filename until a map_ line sets it.
	 */
	public static class Material implements Serializable {
		private static final long serialVersionUID = 7270660180894556933L;
		public final String name;
		int        illum;
		public float Ns     = 0f;
		public float[] Ka   = null;
		public float[] Kd   = null;
		public float[] Ks   = null;
		public float d      = 1f;     // disolve  default = 1.0
		public float[] Tf   = null;

		public final Procedure map_Ka = new Procedure();
		public final Procedure map_Kd = new Procedure();
		public final Procedure map_Ks = new Procedure();
		public final Procedure map_d  = new Procedure();

		Material() {
			this("");
		}
		Material(String name) {
			this.name = name;
		}
	}
	
	public static class Procedure implements Serializable {
		private static final long serialVersionUID = 7344873916707449430L;
		public String filename;
	}
	
	public static class MaterialLibrary extends HashMap {
		public Material findMaterial(String name) {
			return (Material)get(name);
		}
	}
	
	public static class MaterialResolver extends ArrayList {
		/**
		 * Searches the libraries in the order they were added, skipping null entries, and returns
		 * the first match, so an earlier mtllib file wins when two define the same name; null when
		 * none has it.
		 */
		public Material findMaterial(String name) {
			MaterialLibrary lib = null;
			Material mtl;
			Iterator iterator = iterator();
			while (iterator.hasNext()) {
				lib = (MaterialLibrary)iterator.next();
				if (lib == null) {
					continue;
				}
				mtl = lib.findMaterial(name);
				if (mtl != null) {
					return mtl;
				}
			}
			return null;
		}
	}
	
	public static class Context implements Serializable {
		static final long serialVersionUID = 8059099037127700086L;
		public final Material material;
		public boolean smoothing;
		/**
		 * One int[] per face, three ints per corner in the order vertex, texture, normal index,
		 * each 1-based as in the file; a triangle is therefore nine ints.
		 */
		protected transient int[][] elements;
		Context() {
			this(null, false);
		}
		Context(Material mtl, boolean smo) {
			material = mtl;
			smoothing = smo;
		}
		/**
		 * The new int[][] keeps references to the same face arrays but not to the list itself, so
		 * the caller may clear and reuse the list afterwards.
		 */
		void setElements(ArrayList data) {
			elements = toIntegerArray2(data);
		}
	}
	
	public static class Group extends ArrayList implements Serializable {
		private static final long serialVersionUID = 7792607062167388953L;
		private String mName;
		Group() {
			this("");
		}
		Group(String name) {
			mName = name;
		}
		public String getName() { return mName; }

		/**
		 * Yields one box per FaceContext held by this group; other Context kinds are skipped, and
		 * an empty group gives an empty BoundingGroup.
		 */
		public org.calmelin.graphics.math.BoundingGroup createBoundingGeometry() {
			BoundingGroup bounding = new BoundingGroup();
			Iterator iterator = iterator();
			Context ctx;
			while (iterator.hasNext()) {
				ctx = (Context)iterator.next();
				if (ctx instanceof FaceContext) {
					FaceContext fctx = (FaceContext)ctx;
					bounding.children.add(fctx.createBoundingGeometry());
				}
			}
			
			return bounding;
		}
	}
	
	public static class FaceContext extends Context implements Serializable
	{
		private static final long serialVersionUID = 1014937961509820880L;
		/**
		 * Rebuilt on first request after deserialization from the serialized min/max fields, since
		 * only the box itself is transient.
		 */
		private transient BoundingBox mBounding = null;
		private transient FloatBuffer vb;
		private transient FloatBuffer nb;
		private transient FloatBuffer tb;
		/**
		 * Serialized triangle data: vba holds nine floats per triangle, nba nine and tba six. Once
		 * set, the pointer getters rebuild buffers from them without needing obj or elements.
		 */
		private float[] vba;
		private float[] nba;
		private float[] tba;
		/**
		 * Both flags are cleared before their scan starts, so a scan that stops on a missing index
		 * is never retried and later calls return null.
		 */
		private boolean hasTexture = true;
		private boolean hasNormal  = true;
		private boolean mIsMinMaxValid = false;
		private float   maxX, minX;
		private float   maxY, minY;
		private float   maxZ, minZ;
		/**
		 * Number of vertices emitted for drawing; -1 means not yet counted. It is serialized, so a
		 * restored object keeps it.
		 */
		private int     num = -1;

		/**
		 * Source of the shared v, vt and vn arrays; it is transient and so null after
		 * deserialization, which is why the cached arrays must exist before storing.
		 */
		private transient WavefrontObj obj;
		
		FaceContext() {
			this(null, null, false);
		}
		FaceContext(WavefrontObj obj, Material mtl, boolean smo) {
			super(mtl, smo);
			this.obj = obj;
		}
		
		/**
		 * Computes the axis-aligned box once and caches it. The center is the midpoint and the
		 * size the full extent per axis; for x values from -1 to 3, the center is 1 and the size
		 * 4.
		 */
		public BoundingBox createBoundingGeometry() {
			if (mBounding != null) {
				return mBounding;
			}
			
			// The min/max fields are serialized with this flag, so a restored object skips the
			// scan and only rebuilds the box.
			if (!mIsMinMaxValid) {
				// vbo 未定義ならここで作ってしまう
				getVertexPointer();

				float f1,f2,f3;
				int   count = 0;
				// Starts all extents from the first vertex, so the else-if checks cannot miss a
				// value: a value below the current min cannot also be above the current max.
				count = vba.length / 3;
				maxX = minX = vba[0+0];
				maxY = minY = vba[0+1];
				maxZ = minZ = vba[0+2];
				
				for (int i = 0; i < count; i++) {
					f1 = vba[i*3 + 0];
					f2 = vba[i*3 + 1];
					f3 = vba[i*3 + 2];
					if (f1 < minX) {
						minX = f1;
					}
					else if (f1 > maxX) {
						maxX = f1;
					}
					if (f2 < minY) {
						minY = f2;
					}
					else if (f2 > maxY) {
						maxY = f2;
					}
					if (f3 < minZ) {
						minZ = f3;
					}
					else if (f3 > maxZ) {
						maxZ = f3;
					}
				}
				mIsMinMaxValid = true;
			}
			final float sx, sy, sz, cx, cy, cz;
			cx = ((maxX + minX) / 2);
			cy = ((maxY + minY) / 2);
			cz = ((maxZ + minZ) / 2);
			sx = ((maxX - minX));
			sy = ((maxY - minY));
			sz = ((maxZ - minZ));
			mBounding = new BoundingBox(
					cx, cy, cz,
					sx, sy, sz);
			return mBounding;
		}

		/**
		 * Returns one unit normal per emitted vertex, in the same triangle order as
		 * getVertexPointer, or null when any corner has no normal index.
		 */
		public FloatBuffer getNormalPointer() {
			if (nb != null) {
				return nb;
			}
			if (nba != null) {
				nb = toFloatBuffer(nba);
				return nb;
			}

			if (hasNormal) {
				float[] vna = obj.vn;
				ArrayList l = new ArrayList();
				// 実際に法線情報が使用可能か偵察する
				hasNormal = false;
				int count;
				float len;
				// Each face is fanned from its first corner: for corners 0..n-1, triangles (0, j,
				// j+1) for j = 1..n-2, so a quad gives (0,1,2) and (0,2,3).
				for (int i = 0; i < elements.length; i++) {
					int[] fsf = elements[i];
					count = fsf.length / 3;
					for (int j = 1; j < (count - 1); j++) {
						// The normal index is the third int of a corner; an index of zero or less
						// gives a negative offset, which is treated as a missing normal.
						int index = (fsf[2] - 1) * 3;
						if (index < 0) {
							// normal が欠落しているとみなす
							return null;
						}
						// Each normal is divided by its length, so (0, 0, 2) becomes (0, 0, 1); a
						// zero-length normal yields NaN components.
						len = (float)Math.sqrt(
								+ vna[index+0] * vna[index+0]
								+ vna[index+1] * vna[index+1]
								+ vna[index+2] * vna[index+2]
								);
						l.add(Float.valueOf(vna[index++] / len));
						l.add(Float.valueOf(vna[index++] / len));
						l.add(Float.valueOf(vna[index++] / len));
						
						index = (fsf[(j+0)*3 + 2] - 1) * 3;
						if (index < 0) {
							// normal が欠落しているとみなす
							return null;
						}
						len = (float)Math.sqrt(
								+ vna[index+0] * vna[index+0]
								+ vna[index+1] * vna[index+1]
								+ vna[index+2] * vna[index+2]
								);
						l.add(Float.valueOf(vna[index++] / len));
						l.add(Float.valueOf(vna[index++] / len));
						l.add(Float.valueOf(vna[index++] / len));

						index = (fsf[(j+1)*3 + 2] - 1) * 3;
						if (index < 0) {
							// normal が欠落しているとみなす
							return null;
						}
						len = (float)Math.sqrt(
								+ vna[index+0] * vna[index+0]
								+ vna[index+1] * vna[index+1]
								+ vna[index+2] * vna[index+2]
								);
						l.add(Float.valueOf(vna[index++] / len));
						l.add(Float.valueOf(vna[index++] / len));
						l.add(Float.valueOf(vna[index++] / len));
					}
				}
				// Only a fully scanned face set reaches here, so nba is never partial; it is kept
				// so the buffer can be rebuilt after deserialization.
				nba = toFloatArray(l);
				nb = toFloatBuffer(nba);
			}
			return nb;
		}
		
		/**
		 * Counts vertices as three per fan triangle: a face with n corners adds (n - 2) * 3, so a
		 * quad adds 6 and a triangle 3.
		 */
		public int getSize() {
			if (num >= 0) {
				return num;
			}
			num = 0;
			for (int i = 0; i < elements.length; i++) {
				num += ((elements[i].length/3 - 2) * 3);
			}
			return num;
		}

		/**
		 * Builds two floats per emitted vertex, in the same fan order as the vertex array, or
		 * returns null when any corner lacks a texture index.
		 */
		public FloatBuffer getTexCoordPointer() {
			if (tb != null) {
				return tb;
			}
			if (tba != null) {
				tb = toFloatBuffer(tba);
				return tb;
			}

			if (hasTexture) {
				float[] vta = obj.vt;
				ArrayList l = new ArrayList();
				hasTexture = false;
				int count;
				for (int i = 0; i < elements.length; i++) {
					int[] fsf = elements[i];
					count = fsf.length / 3;
					for (int j = 1; j < (count - 1); j++) {
						// vt stores three floats per entry, so entry k starts at (k - 1) * 3; only
						// u and v are read.
						int index = (fsf[1] - 1) * 3;
						if (index < 0) {
							// texture が欠落しているとみなす
							return null;
						}
						l.add(Float.valueOf(vta[index++]));
						// The v coordinate is flipped to 1 - v, so a file value of 0.25 is stored
						// as 0.75.
						l.add(Float.valueOf(1f - vta[index++]));
						
						index = (fsf[(j+0)*3 + 1] - 1) * 3;
						if (index < 0) {
							// texture が欠落しているとみなす
							return null;
						}
						l.add(Float.valueOf(vta[index++]));
						l.add(Float.valueOf(1f - vta[index++]));

						index = (fsf[(j+1)*3 + 1] - 1) * 3;
						if (index < 0) {
							// texture が欠落しているとみなす
							return null;
						}
						l.add(Float.valueOf(vta[index++]));
						l.add(Float.valueOf(1f - vta[index++]));
					}
				}
				tba = toFloatArray(l);
				tb = toFloatBuffer(tba);
			}
		
			return tb;
		}

		/**
		 * Expands indexed corners into a plain triangle list of x, y, z per vertex; unlike the
		 * other two getters it has no missing-data check and always needs obj and elements.
		 */
		public FloatBuffer getVertexPointer() {
			if (vb != null) {
				return vb;
			}
			if (vba != null) {
				vb = toFloatBuffer(vba);
				return vb;
			}
			float[] vva = obj.v;
			ArrayList vl = new ArrayList();
			int count;
			for (int i = 0; i < elements.length; i++) {
				int[] fsf = elements[i];
				count = fsf.length / 3;
				for (int j = 1; j < (count - 1); j++) {
					int index;
					// obj.v holds four floats per vertex, so vertex k starts at (k - 1) * 4 and w
					// is skipped; vertex 3 reads offsets 8 to 10.
					index = (fsf[0] - 1) * 4;
					vl.add(Float.valueOf(vva[index+0]));
					vl.add(Float.valueOf(vva[index+1]));
					vl.add(Float.valueOf(vva[index+2]));
					index = (fsf[(j+0)*3] - 1) * 4;
					vl.add(Float.valueOf(vva[index+0]));
					vl.add(Float.valueOf(vva[index+1]));
					vl.add(Float.valueOf(vva[index+2]));
					index = (fsf[(j+1)*3] - 1) * 4;
					vl.add(Float.valueOf(vva[index+0]));
					vl.add(Float.valueOf(vva[index+1]));
					vl.add(Float.valueOf(vva[index+2]));
				}
			}
			vba = toFloatArray(vl);
			vb  = toFloatBuffer(vba);
			
			log.debug("triangles="+(vl.size()/3));

			return vb;
		}
	}

	/**
	 * Returns null when no opener is given. Faces are collected in dataFFF for the current
	 * context, and a context is closed by "g", by "usemtl" or by the end of input. A context
	 * closes only when it already has faces, so a "g" or "usemtl" line before any face leaves no
	 * empty context behind.
	 */
	public static WavefrontObj load(InputOpener inputOpener, String filename) throws IOException {
		if (inputOpener == null) {
			return null;
		}

		// Reads with the platform default charset, since no charset is passed to the
		// InputStreamReader.
		BufferedReader reader = new BufferedReader(new InputStreamReader(new BufferedInputStream(inputOpener.openFile(filename))));
		// このDSLにくるVertex配列群はいずれもFloat/Double型なのでひとまずVector構造化
		ArrayList data_v  = new ArrayList();
		ArrayList data_vt = new ArrayList();
		ArrayList data_vn = new ArrayList();

		int         lineNumber           = 0;
		WavefrontObj obj              = new WavefrontObj();
		MaterialResolver materialResolver  = new MaterialResolver();
		ArrayList activeGroupList = new ArrayList();
		Group defaultGroup        = new Group("default");
		Material currentMaterial  = null;

		Context activeContext = null;
		ArrayList dataFFF     = new ArrayList();
		
		ArrayList fequBuffer  = new ArrayList();
		
		// The default group is active from the start, so faces before the first "g" line are
		// attached to it.
		obj.mGroupMap.put(defaultGroup.getName(), defaultGroup);
		activeGroupList.add(defaultGroup);
		
		long counttime =0;
		long load_sta = System.currentTimeMillis();
		
		TokenScanner scanner = new TokenScanner((byte) 0);
		TokenScanner dimScanner = new TokenScanner((byte) 0);
	
		// 文字列の分割時間 / 行処理全体の時間 / 数値の解析時間
		long counttime1 = 0;
		long counttime2 = 0;
		long parseFloatTime = 0;
		
		try {
			String line;
			while ((line = reader.readLine()) != null) {
				lineNumber++;
				// Everything from the first '#' on is dropped, so a line holding only a comment is
				// skipped as empty.
				int pos = line.indexOf('#');
				if (pos >= 0) {
					line = line.substring(0, pos);
				}
				
				counttime = System.currentTimeMillis();
				scanner.reset(line, " ");
				pos = scanner.advanceNonEmpty();
				if (pos < 0) {
					continue;
				}
				counttime1 += System.currentTimeMillis() - counttime;
				
				// "v"   (xyzw), 無視 ([3]w:not used)
				// "vt"  (xyz), 従属テクスチャ座標([2]z:not used)
				// "vn"  (xyz), 従属法線
				// "f"   (vb/g/vn), v => vertex, g(texture vertex):option, n(normal):option
				// "g"   (テキスト), グループ name
				// "s"   スムージンググループ (無視)
				// "mtllib" (テキスト), obj => material library
				// "usemtl" (テキスト), 
				if (scanner.matchesToken("v")) {
					long counttime3 = System.currentTimeMillis();
					// Always reads four values per vertex, keeping a fixed stride of four in obj.v
					// that getVertexPointer relies on.
					for (int i = 0; i < 3+1; i++) {
						scanner.advanceNonEmpty();
						data_v.add(Float.valueOf(scanner.readFloat()));
					}
					parseFloatTime += System.currentTimeMillis() - counttime3;
				}
				else if (scanner.matchesToken("vt")) {
					long counttime3 = System.currentTimeMillis();
					// Reads three values per texture entry, keeping the stride of three that
					// getTexCoordPointer relies on.
					for (int i = 0; i < 2+1; i++) {
						scanner.advanceNonEmpty();
						data_vt.add(Float.valueOf(scanner.readFloat()));
					}
					parseFloatTime += System.currentTimeMillis() - counttime3;
				}
				else if (scanner.matchesToken("vn")) {
					long counttime3 = System.currentTimeMillis();
					for (int i = 0; i < 3; i++) {
						scanner.advanceNonEmpty();
						data_vn.add(Float.valueOf(scanner.readFloat()));
					}
					parseFloatTime += System.currentTimeMillis() - counttime3;
				}
				else if (scanner.matchesToken("f")) {
					// A new context is made only on the first face after a "g" or "usemtl" line,
					// so it picks up the material and groups current at that face.
					if (activeContext == null) {
						dataFFF.clear();
						// 最初の要素か usemtl:所属ファセット発生で新規生成
						activeContext = new FaceContext(obj, currentMaterial, false);
						obj.mContextList.add(activeContext);
						Iterator iterator = activeGroupList.iterator();
						Group grp;
						while (iterator.hasNext()) {
							grp = (Group)iterator.next();
							grp.add(activeContext);
						}
					}
					else if (!(activeContext instanceof FaceContext)) {
						activeContext.setElements(dataFFF);
						dataFFF.clear();
						activeContext = new FaceContext(obj, currentMaterial, false); // とりあえず
						obj.mContextList.add(activeContext);
						Iterator iterator = activeGroupList.iterator();
						Group grp;
						while (iterator.hasNext()) {
							grp = (Group)iterator.next();
							grp.add(activeContext);
						}
					}
					
					// Each corner token is split on '/' and always gives three ints, which keeps
					// the stride of three per corner used by the FaceContext getters.
					fequBuffer.clear();
					long counttime3 = System.currentTimeMillis();
					while (scanner.advanceNonEmpty() > 0) {
						dimScanner.reset(scanner.getToken(), "/");
						for (int i = 0; i < 3; i++) {
							dimScanner.advance();
							fequBuffer.add(Integer.valueOf(dimScanner.readInt()));
						}
					}
					parseFloatTime += System.currentTimeMillis() - counttime3;
					// The face is copied into its own int[], so clearing fequBuffer for the next
					// face does not affect it.
					dataFFF.add(toIntegerArray(fequBuffer));
				}
				else if (scanner.matchesToken("g")) {
					// The listed names replace the active groups; a name not seen before creates a
					// new group, and one already seen is reused, so a group can gather contexts
					// from several "g" lines.
					activeGroupList.clear();
					while (scanner.advanceNonEmpty() > 0) {
						String grpName = scanner.getToken();
						Group grp = (Group)obj.mGroupMap.get(grpName);
						if (grp == null) {
							// 新規生成
							grp = new Group(grpName);
							obj.mGroupMap.put(grp.getName(), grp);
						}
						activeGroupList.add(grp);
					}
					// 最初の指定以外はグループ指定は無効(異常ケース)...とみなせるはず。
					// 本来なら前回設定とDiffるべき...
					if (activeContext != null) {
						// Closing the context makes the next face start a new one attached to the
						// new groups.
						if (!dataFFF.isEmpty()) {
							activeContext.setElements(dataFFF);
							dataFFF.clear();
						}
						activeContext = null;
					}
				}
				else if (scanner.matchesToken("s")) {
					// スムージンググループは無視
				}
				else if (scanner.matchesToken("mtllib")) {
					// Only the libraries named on the latest mtllib line are searched by later
					// usemtl lines.
					materialResolver.clear();
					MaterialLibrary mtlibFile;
					while (scanner.advanceNonEmpty() > 0) {
						// パスの展開無視
						mtlibFile = null;
						// A library that fails to load is reported and skipped, and parsing
						// continues with the remaining names.
						try {
							mtlibFile = loadMaterialLibrary(inputOpener, scanner.getToken());
						}
						catch (Exception e) {
							e.printStackTrace();
						}
						if (mtlibFile != null) {
							materialResolver.add(mtlibFile);
						}
						else {
							log.debug("mtllib error");
						}
					}
				}
				else if (scanner.matchesToken("usemtl")) {
					// With no name after usemtl, the material named "DefaultMaterial" is looked up
					// instead.
					scanner.advance();
					String name;
					if (scanner.getLength() > 0) {
						name = scanner.getToken();
					}
					else {
						name = "DefaultMaterial";
					}
					
					// A material that cannot be found leaves currentMaterial null, and faces that
					// follow get a null material.
					currentMaterial = materialResolver.findMaterial(name);
					if (currentMaterial == null) {
						log.debug("usemtl error");
					}
					// とりあえず新たなポリゴンはこれから生成するのでcontextは設定し直し
					if (activeContext != null) {
						if (!dataFFF.isEmpty()) {
							activeContext.setElements(dataFFF);
							dataFFF.clear();
						}
						activeContext =  null;
					}
				}
				
				counttime2 += (System.currentTimeMillis() - counttime);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any parse failure is rethrown as an IOException carrying the count of lines read so
			// far; the reader is still closed by the finally block.
			throw new IOException("error in Line#"+lineNumber);
		}
		finally {
			reader.close();
		}

		long load_2 = System.currentTimeMillis();
		log.debug("load_2 = " + load_2);
		log.debug("load_d2= " + (load_2-load_sta));

		// Stores the faces of the last open context, which no "g" or "usemtl" line closed.
		if (activeContext != null) {
			if (!dataFFF.isEmpty()) {
				activeContext.setElements(dataFFF);
				dataFFF.clear();
			}
		}
		long load_1 = System.currentTimeMillis();
		log.debug("load_1 = " + load_1);
		log.debug("load_d1= " + (load_1-load_sta));

		
		// とりあえずFloatのみの対応に再統一
		obj.v  = toFloatArray(data_v);
		// The lists are turned into the flat arrays that FaceContext reads; until this point
		// obj.v, obj.vt and obj.vn are null.
		obj.vt = toFloatArray(data_vt);
		obj.vn = toFloatArray(data_vn);

		long load_end = System.currentTimeMillis();
		long load_time = load_end - load_sta;
		
		log.debug("load_sta = " + load_sta);
		log.debug("load_end = " + load_end);
		log.debug("load_time= " + load_time);
		log.debug("culcTimes= " + counttime2);
		log.debug("parseFloatTimes= " + parseFloatTime);
		log.debug("parseStringTimes= " + counttime1);
		
		log.debug("OK...parse wavefront");
		log.debug("v ..." + data_v.size());
		log.debug("vt ..." + data_vt.size());
		log.debug("vn ..." + data_vn.size());
		
		return obj;				
	}

	/**
	 * Parses MTL text into a name-to-material map. A later newmtl with the same name replaces the
	 * earlier entry, and unknown keywords are ignored.
	 */
	public static MaterialLibrary loadMaterialLibrary(InputOpener inputOpener, String filename) throws IOException {
		if (inputOpener == null) {
			return null;
		}
		// Reads through openStream with the platform default charset; the OBJ reader uses openFile
		// instead.
		BufferedReader reader = new BufferedReader(new InputStreamReader(inputOpener.openStream(filename)));
		MaterialLibrary library = new MaterialLibrary();

		// newmtl が現れるまでの行は無視する
		Material currentMaterial = null;
		try {
			String line;
			while ((line = reader.readLine()) != null) {
				int pos = line.indexOf('#');
				if (pos >= 0) {
					line = line.substring(0, pos);
				}
				
				// Splitting on whitespace yields an empty first element for an indented line, so
				// such a line matches no keyword and is ignored.
				String[] fractions = line.split("\\s+");
				if (fractions.length == 0) {
					continue;
				}
				if (fractions[0].equals("newmtl")) {
					String name;
					if (fractions.length > 1) {
						name = fractions[1];
					}
					else {
						name = "DefaultMaterial";
					}
					currentMaterial = new Material(name);
					library.put(currentMaterial.name, currentMaterial);
				}
				else if (currentMaterial == null) {
					// Property lines before the first newmtl have no material to fill and are
					// skipped.
					continue;
				}
				else {
					if (fractions[0].equals("illum")) {
						currentMaterial.illum = Integer.parseInt(fractions[1]);
					}
					else if (fractions[0].equals("Ka")) {
						// One value gives a grey: "Ka 0.5" becomes {0.5, 0.5, 0.5, 1}; the fourth
						// value defaults to 1. Kd, Ks and Tf follow the same rule.
						currentMaterial.Ka = new float[3+1];
						currentMaterial.Ka[0] = Float.parseFloat(fractions[1]);
						currentMaterial.Ka[1] = fractions.length > 2 ? parseFloat(fractions[2]) : currentMaterial.Ka[0] ;
						currentMaterial.Ka[2] = fractions.length > 3 ? parseFloat(fractions[3]) : currentMaterial.Ka[0] ;
						currentMaterial.Ka[3] = fractions.length > 4 ? parseFloat(fractions[4]) : 1f;
					}
					else if (fractions[0].equals("Kd")) {
						currentMaterial.Kd = new float[3+1];
						currentMaterial.Kd[0] = Float.parseFloat(fractions[1]);
						currentMaterial.Kd[1] = fractions.length > 2 ? parseFloat(fractions[2]) : currentMaterial.Kd[0] ;
						currentMaterial.Kd[2] = fractions.length > 3 ? parseFloat(fractions[3]) : currentMaterial.Kd[0] ;
						currentMaterial.Kd[3] = fractions.length > 4 ? parseFloat(fractions[4]) : 1f;
					}
					else if (fractions[0].equals("Ks")) {
						currentMaterial.Ks = new float[3+1];
						currentMaterial.Ks[0] = Float.parseFloat(fractions[1]);
						currentMaterial.Ks[1] = fractions.length > 2 ? parseFloat(fractions[2]) : currentMaterial.Ks[0] ;
						currentMaterial.Ks[2] = fractions.length > 3 ? parseFloat(fractions[3]) : currentMaterial.Ks[0] ;
						currentMaterial.Ks[3] = fractions.length > 4 ? parseFloat(fractions[4]) : 1f;
					}
					else if (fractions[0].equals("d")) { // disolve
						currentMaterial.d = Float.parseFloat(fractions[1]);
					}
					else if (fractions[0].equals("Tf")) {
						currentMaterial.Tf = new float[3+1];
						currentMaterial.Tf[0] = Float.parseFloat(fractions[1]);
						currentMaterial.Tf[1] = fractions.length > 2 ? parseFloat(fractions[2]) : currentMaterial.Tf[0] ;
						currentMaterial.Tf[2] = fractions.length > 3 ? parseFloat(fractions[3]) : currentMaterial.Tf[0] ;
						currentMaterial.Tf[3] = fractions.length > 4 ? parseFloat(fractions[4]) : 1f;
					}
					else if (fractions[0].equals("Ns")) { // shininess
						currentMaterial.Ns = parseFloat(fractions[1]);
					}
					else if (fractions[0].equals("map_Ka")) {
						// Only the last token is kept, so options written before the file name are
						// skipped.
						currentMaterial.map_Ka.filename = fractions[fractions.length-1]; // パス解釈無視
					}
					else if (fractions[0].equals("map_Kd")) {
						currentMaterial.map_Kd.filename = fractions[fractions.length-1]; // パス解釈無視
					}
					else if (fractions[0].equals("map_Ks")) {
						currentMaterial.map_Ks.filename = fractions[fractions.length-1]; // パス解釈無視
					}
					else if (fractions[0].equals("map_d")) {
						currentMaterial.map_d.filename = fractions[fractions.length-1]; // パス解釈無視
					}
					
				}
			}
		}
		catch (Exception e) {
			e.printStackTrace();
			// Any failure, including a keyword with no value or an unparsable first number, ends
			// the load as an IOException.
			throw new IOException(e);
		}
		finally {
			reader.close();
		}
		return library;
	}
	
	/**
	 * Returns null instead of throwing when reading or casting fails; the stream is left open for
	 * the caller.
	 */
	public static WavefrontObj loadObject(ObjectInputStream ois) {
		try {
			WavefrontObj obj = (WavefrontObj)ois.readObject();
			log.debug("OK...loadObject");
			return obj;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public static void main(String[] args) {
		TaggedLog.logger = TaggedLog.javaLogger;
		log.setEnabled(true);
		log.debug("args.length=" + args.length);
		// Expects the mode ("make" or "load") in args[0], a directory in args[1], a base name in
		// args[2] and, optionally, a binary file name in args[3].
		String baseName = args[2];
		if (baseName.endsWith(".obj")) {
			// Removes a trailing ".obj" so that "model.obj" and "model" both give the names
			// model.obj and model.bin.
			baseName = baseName.substring(0, baseName.length()-4);
		}
		
		String objFileName = baseName + ".obj";
		String binFileName = baseName + ".bin";
		if (args.length > 3) {
			binFileName = args[3];
		}
		
		try {
			if ("make".equals(args[0])) {
				makeObjectFile(new FileInputOpener(args), objFileName, new File(args[1], binFileName));
			}
			else if ("load".equals(args[0])) {
				WavefrontObj obj = loadObject(new ObjectInputStream(new BufferedInputStream(new FileInputStream(new File(args[1], binFileName)))));
				obj.createBoundingGeometry();
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Parses the OBJ file and serializes the result to objectFile; the output stream is closed
	 * even when storing fails.
	 */
	public static void makeObjectFile(InputOpener inputOpener, String filename, File objectFile) throws IOException {
		WavefrontObj obj = load(inputOpener, filename);
		ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(objectFile));
		try {
			obj.storeObject(oos);
		}
		finally {
			oos.close();
		}
	}

	public static float parseFloat(String string) {
		return parseFloat(string, 0, string.length());
	}

	/**
	 * テキストからfloat値部分を抜き出す。符号, 小数部, e の累乗の処理付き
	 */
	public static float parseFloat(String string, int offset, int length) {
		// Skips leading characters until a digit, '-' or '.', so a '+' sign is ignored. It then
		// reads the sign, the integer part, the fraction and an optional e exponent. For
		// "-1.25e2", mi = 1, so m = -1; fd = 25 and fm = 100 give -1.25; ee = 2 gives -125.
		int         mi  = 0;    // integer,
		float       m   = 0f;   // return float base
		double      fd  = 0;    // 小数部
		double      fm  = 1;    // 小数部の桁
		int         ee  = 0;    // 指数
		int         e   = 0;    // 指数の符号 (-1 なら負)
		char        c   = 0;    // char:current_char
		boolean     isNegative = false;   // negative
		int         i;
		
		int end = offset + length;
		for (i= offset; i < end && !((string.charAt(i) >= '0' && string.charAt(i) <= '9') || (string.charAt(i) == '-' || string.charAt(i) == '.')); i++);
		if ((string.charAt(i)) == '-') {    // マイナス符号
			i++;
			isNegative = true;
		}
		
		for (; i < end && ((c = string.charAt(i))<='9' && c >= '0') ; i++) {
			mi = (10 * mi) + (c+0 - '0');
		}
		// The sign is kept in isNegative instead of in mi, so "-0.5" still comes out negative,
		// because the fraction is subtracted from -0.
		if (isNegative) {
			m = mi * -1;
		}
		else {
			m = mi;
		}
		// 小数部がある場合
		if (i < end && ((c = string.charAt(i)) == '.')) { 
			for (i++; i < end && ((c = string.charAt(i))<='9' && c >= '0'); i++ ) {
				fd = (fd * 10 + c - '0');
				fm = 1 * fm * 10;
			}
			if (isNegative) {
				m = m - ((float)fd /(float)fm);
			}
			else {
				m = m + ((float)fd /(float)fm);
			}
		}

		// 指数表記の場合  ... とりあえずe指標。
		if ((i < end) && ((c = string.charAt(i)) == 'e' || c == 'E')) {
			// Applies an optional '-' or '+' after the e; the exponent then scales m by 10 to the
			// power ee.
			i++;
			if ((string.charAt(i)+0) == '-') {  // 負の指数
				e = -1;
				i++;
			}
			else if (string.charAt(i) == '+') {
				i++;
			}
			
			for (; i < end && ((c = (string.charAt(i))) <= '9' && (c >= '0')); i++) {
				ee = c - '0' + ee * 10;
			}
			
			if (e < 0) {
				m = (m / (float)Math.pow((double)10,(double)ee));
			}
			else {
				m = (m * (float)Math.pow((double)10,(double)ee));
			}
		}
		return m;
	}
	
	
	public static int parseInt(String string) {
		return parseInt(string, 0, string.length(), 0);
	}

	/**
	 * Leading non-sign, non-digit characters are ignored, so "x12" gives 12. Once a digit or sign
	 * has been seen, any later non-digit returns default_value, so "12a", "5-" and "--5" all give
	 * it. Text with no digits gives 0.
	 */
	public static int parseInt(String string, int offset, int length, int default_value) {
		int         mi  = 0;    // integer,
		boolean     isNegative = false;   // negative
		boolean     isHit = false;
		int         i;
		
		char c = 0;
		for (i = 0; i < length; i++) {
			c = string.charAt(offset+i);
			if ((c >= '0' && c <= '9') ) {
				mi = (10 * mi + (char)(c - '0'));
				isHit = true;
			}
			else {
				if (isHit) {
					return default_value;
				}
			}
			
			// A sign counts only before any digit; it marks the number as started, so a second
			// sign falls into the default_value case.
			if (!isHit) {
				if (c == '-') {
					isHit = true;  // 後で数値チェックする
					isNegative = true;
				}
				if (c == '+') {
					isHit = true;  // 後で数値チェックする
					isNegative = false;
				}
			}
		}
		
		return mi * (isNegative ? -1 : 1);
	}
	
	/**
	 * Unboxes each Float in list order; a null list gives an empty array.
	 */
	static float[] toFloatArray(ArrayList base) {
		float[] results;
		if (base != null) {
			results = new float[base.size()];
			Iterator iterator = base.iterator();
			float f;
			int idx = 0;
			while (iterator.hasNext()) {
				f = ((Float)iterator.next()).floatValue();
				results[idx++] = f;
			}
		}
		else {
			results = new float[0];
		}
		
		return results;
	}
	
	/**
	 * Builds a direct buffer in native byte order, four bytes per float, and rewinds it to
	 * position 0 so readers start at the first value.
	 */
	static FloatBuffer toFloatBuffer(float[] values) {
		ByteBuffer vbb = ByteBuffer.allocateDirect(values.length * 4);
		vbb.order(ByteOrder.nativeOrder());
		FloatBuffer fb = vbb.asFloatBuffer();
		fb.put(values);
		((Buffer) fb).position(0);
		return fb;
	}
	
	/**
	 * Same layout as toFloatBuffer, with Integer.SIZE / 8 giving four bytes per int.
	 */
	static IntBuffer toIntBuffer(int[] values) {
		ByteBuffer vbb = ByteBuffer.allocateDirect(values.length*Integer.SIZE/8);
		vbb.order(ByteOrder.nativeOrder());
		IntBuffer buffer = vbb.asIntBuffer();
		buffer.put(values);
		((Buffer) buffer).position(0);
		return buffer;
	}

	/**
	 * Unboxes each Integer in list order; a null list gives an empty array.
	 */
	static int[] toIntegerArray(ArrayList base) {
		int[] results;
		if (base != null) {
			results = new int[base.size()];
			Iterator iterator = base.iterator();
			int f;
			int idx = 0;
			while (iterator.hasNext()) {
				f = ((Integer)iterator.next()).intValue();
				results[idx++] = f;
			}
		}
		else {
			results = new int[0];
		}
		
		return results;
	}

	/**
	 * Copies the references of the face arrays into a fresh outer array; a null list gives an
	 * empty one.
	 */
	static int[][] toIntegerArray2(ArrayList base) {
		int[][] results;
		if (base != null) {
			results = new int[base.size()][];
			Iterator iterator = base.iterator();
			int[] f;
			int idx = 0;
			while (iterator.hasNext()) {
				f = (int[])iterator.next();
				results[idx++] = f;
			}
		}
		else {
			results = new int[0][];
		}
		
		return results;
	}
	
	/**
	 * Direct, native-order buffer rewound to position 0, as in toFloatBuffer.
	 */
	static ShortBuffer toShortBuffer(short[] values) {
		ByteBuffer vbb = ByteBuffer.allocateDirect(values.length * 4);
		vbb.order(ByteOrder.nativeOrder());
		ShortBuffer fb = vbb.asShortBuffer();
		fb.put(values);
		((Buffer) fb).position(0);
		return fb;
	}

	
	/**
	 * Gives one box per face context, in mContextList order, computing and caching each box on
	 * first use.
	 */
	public BoundingGroup createBoundingGeometry() {
		BoundingGroup bounding = new BoundingGroup();
		Iterator iterator = mContextList.iterator();
		Context ctx;
		while (iterator.hasNext()) {
			ctx = (Context)iterator.next();
			if (ctx instanceof FaceContext) {
				FaceContext fctx = (FaceContext)ctx;
				bounding.children.add(fctx.createBoundingGeometry());
			}
		}
		
		return bounding;
	}
	
	/**
	 * Each getter stores its result in a serialized field (vba, tba, nba, num and the min/max
	 * values). Calling them first means the written object still holds its geometry, even though
	 * v, vt, vn, elements and the buffers are not written.
	 */
	public void storeObject(ObjectOutputStream oos) {
		Iterator iterator = mContextList.iterator();
		Context ctx;
		while (iterator.hasNext()) {
			ctx = (Context)iterator.next();
			if (ctx instanceof FaceContext) {
				FaceContext fctx = (FaceContext)ctx;
				fctx.getVertexPointer();
				fctx.getTexCoordPointer();
				fctx.getNormalPointer();
				fctx.getSize();
				fctx.createBoundingGeometry();
			}
		}
		
		try {
			// A write failure is rethrown unchecked, since this method declares no IOException.
			oos.writeObject(this);
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		log.debug("OK...storeObject");
	}
}
