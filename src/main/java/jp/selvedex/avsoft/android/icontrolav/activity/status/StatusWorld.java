/*
 * Builds and runs an OpenGL ES 1.x 3D status scene of speaker, tweeter, subwoofer, AV-device,
 * floor and cylinder nodes, together with cameras and lights. The constructor creates each node
 * from a spec and a factory. registerModels then hangs everything on one Model3d graph and indexes
 * nodes by key in modelsByKey. Each drawFrame call clears the buffers, loads the projection that
 * setViewport filled, applies the lights, and draws every SceneNode in a depth-writing pass and
 * then a depth-mask-off pass. It then advances the collected animations and reports traced
 * positions to listener. The public setters resolve a string key through modelsByKey and change
 * the matching node, doing nothing when the key is unknown or its user data has another type.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import android.opengl.GLSurfaceView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.microedition.khronos.opengles.GL10;

import org.calmelin.android.render.GlDrawable;
import org.calmelin.android.render.Light;
import org.calmelin.android.render.RingMesh;
import org.calmelin.android.render.Disc;
import org.calmelin.android.render.SceneNode;
import org.calmelin.android.render.WavefrontRenderer;
import org.calmelin.graphics.animation.Animatable;
import org.calmelin.graphics.animation.Animator;
import org.calmelin.graphics.animation.AnimatorBuilder;
import org.calmelin.graphics.animation.Interpolator;
import org.calmelin.graphics.animation.WallClock;
import org.calmelin.graphics.math.Matrix4;
import org.calmelin.graphics.math.Model3d;
import org.calmelin.graphics.math.ModelTraverser;
import org.calmelin.graphics.math.Segment;
import org.calmelin.graphics.math.SegmentBuilder;
import org.calmelin.util.TaggedLog;

public final class StatusWorld {
	
	/**
	 * Static, so every instance shares it; registerTracer is the only code in this class that
	 * writes to it.
	 */
	static final TaggedLog LOG = new TaggedLog("Fy14StatusWorld", true, (byte) 0);
	
	/**
	 * Static, so one factory object serves every StatusWorld. It builds only the listening-point
	 * node, floorFactory builds only the floor node, and every other ModelNode comes from
	 * ModelNode.FACTORY.
	 */
	private static final ModelNodeFactory pointMarkerFactory = new AlphaBlendFactory();
	private static final ModelNodeFactory floorFactory = new StencilFactory();
	
	/**
	 * Key helpers append a fixed suffix, e.g. enabledSpeakerKey("SpeakerLeft") gives
	 * "SpeakerLeft#EnabledSpeaker"; none of the lookup methods below call them.
	 */
	public static String enabledSpeakerKey(String key) {
		return key + "#EnabledSpeaker";
	}
	
	public static String infoAreaKey(String key) {
		return key + "#InfoArea";
	}
	
	public static String touchAreaKey(String key) {
		return key + "#TouchArea";
	}
	
	/**
	 * Composes the suffixes in a fixed order: speakerInfoAreaKey("X") yields
	 * "X#EnabledSpeaker#InfoArea".
	 */
	public static String speakerInfoAreaKey(String key) {
		return infoAreaKey(enabledSpeakerKey(key));
	}
	
	/// 3Dモデルリソース
	private final Map modelsByName = new HashMap();
	// スピーカ本体モデル
	private final WavefrontRenderer speakerModelAndA = new WavefrontRenderer("wavefront/status/", "13AVR_3D_And_001_01.obj", modelsByName);
	/**
	 * Every WavefrontRenderer receives the same modelsByName map instance; listeningPointModelA is
	 * the only one built with the extra byte argument.
	 */
	private final WavefrontRenderer speakerModelIpA = new WavefrontRenderer("wavefront/status/", "13AVR_3D_IP_001_02.obj", modelsByName);
	private final WavefrontRenderer speakerModelAndB = new WavefrontRenderer("wavefront/status/", "13AVR_3D_And_002_01.obj", modelsByName);
	private final WavefrontRenderer speakerModelIpB = new WavefrontRenderer("wavefront/status/", "13AVR_3D_IP_002_02.obj", modelsByName);
	private final WavefrontRenderer speakerModelAndC = new WavefrontRenderer("wavefront/status/", "13AVR_3D_And_003_01.obj", modelsByName);
	private final WavefrontRenderer speakerModelIpC = new WavefrontRenderer("wavefront/status/", "14AVR_3D_IP_016_01.obj", modelsByName);
	
	// サブウーハー本体モデル
	private final WavefrontRenderer subWooferModelA = new WavefrontRenderer("wavefront/status/", "13AVR_3D_IP_004_01.obj", modelsByName);
	private final WavefrontRenderer subWooferModelB = new WavefrontRenderer("wavefront/status/", "13AVR_3D_IP_004_02.obj", modelsByName);
	
	// AVブロックモデル
	private final WavefrontRenderer avReceiverModel = new WavefrontRenderer("wavefront/status/", "13AVR_3D_And_005_01.obj", modelsByName);
	private final WavefrontRenderer avRackModelA = new WavefrontRenderer("wavefront/status/", "13AVR_3D_IP_011_01.obj", modelsByName);
	private final WavefrontRenderer avRackModelB = new WavefrontRenderer("wavefront/status/", "13AVR_3D_IP_011_02.obj", modelsByName);
	
	private final WavefrontRenderer tvMonitorModel = new WavefrontRenderer("wavefront/status/", "13AVR_3D_IP_012_01.obj", modelsByName);
	private final WavefrontRenderer listeningPointModelA = new WavefrontRenderer("wavefront/status/", "13AVR_3D_IP_013_01.obj",
			modelsByName, (byte) 0);
	private final WavefrontRenderer listeningPointModelB = new WavefrontRenderer("wavefront/status/", "13AVR_3D_IP_013_02.obj", modelsByName);

	// 床モデル
	private final WavefrontRenderer floorModel = new WavefrontRenderer("wavefront/status/", "13AVR_3D_IP_014_01.obj", modelsByName);
	
	// サラウンド用モデル
	private final WavefrontRenderer speakerSurroundModelA = new WavefrontRenderer("wavefront/status/", "13AVR_3D_IP_015_01.obj", modelsByName);
	private final WavefrontRenderer speakerSurroundModelB = new WavefrontRenderer("wavefront/status/", "13AVR_3D_IP_015_02.obj", modelsByName);
	
	// スピーカートゥイーター
	private final WavefrontRenderer speakerTweeterModel = new WavefrontRenderer("wavefront/status/", "14AVR_3D_IP_017_01.obj", modelsByName);
	
	// トゥイーターモデル
	private final WavefrontRenderer tweeterModel = new WavefrontRenderer("wavefront/status/", "14AVR_3D_IP_018_01.obj", modelsByName);
	
	private final RingMesh cylinderMeshA = new RingMesh();
	private final Disc cylinderMeshB = new Disc();
	
	/**
	 * speakerModelsFront and speakerModelsRear both have six slots, so an index valid in one is
	 * valid in the other. Front repeats speakerModelAndC and speakerModelIpC, and every speaker
	 * and highlight spec below receives these same array instances.
	 */
	private final GlDrawable[] speakerModelsFront = {
			speakerModelAndA, speakerModelAndB,
			speakerModelAndC, speakerModelAndC, speakerModelIpC, speakerModelIpC
		};
	// 残りの要素は null のまま
	private final GlDrawable[] speakerModelsRear = {
			speakerModelIpA, speakerModelIpB, null, null, null, null
		};
	/**
	 * Two entries only; it is set as spec.models on every speaker, highlight and subwoofer spec,
	 * and its two renderers are also attached and detached directly in attachGl and detachGl.
	 */
	private final GlDrawable[] speakerModelsSurround = {
			speakerSurroundModelA, speakerSurroundModelB,
		};
	
	// スピーカのテンプレート
	private final WaveLevelNode speakerLeft;
	/**
	 * Tweeter ScaleNodes exist only for the Left, Right, SLeft, SRight, SbLeft, SbRight and
	 * SurroundBack speakers; each ScaleSpec's node field points at its parent WaveLevelNode.
	 */
	private final ScaleNode speakerLeftTweeter;
	private final WaveLevelNode speakerRight;
	private final ScaleNode speakerRightTweeter;
	private final WaveLevelNode speakerFwLeft;
	private final WaveLevelNode speakerFwRight;
	private final WaveLevelNode speakerSLeft;
	private final ScaleNode speakerSLeftTweeter;
	private final WaveLevelNode speakerSRight;
	private final ScaleNode speakerSRightTweeter;
	private final WaveLevelNode speakerSbLeft;
	private final ScaleNode speakerSbLeftTweeter;
	private final WaveLevelNode speakerSbRight;
	private final ScaleNode speakerSbRightTweeter;
	private final WaveLevelNode speakerSurroundBack;
	private final ScaleNode speakerSurroundBackTweeter;
	private final WaveLevelNode centerSpeaker;
	private final WaveLevelNode speakerFhLeft;
	private final WaveLevelNode speakerFhRight;
	/**
	 * All six HighlightNodes use tweeterModel as reflector; setSpeakerHighlight sets focus on all
	 * of them at once, while setTweeterActive reaches one by key.
	 */
	private final HighlightNode tweeterTmLeft;
	private final HighlightNode tweeterTmRight;
	private final HighlightNode tweeterTfLeft;
	private final HighlightNode tweeterTfRight;
	private final HighlightNode tweeterTrLeft;
	private final HighlightNode tweeterTrRight;
	private final WaveLevelNode speakerRhLeft;
	private final WaveLevelNode speakerRhRight;
	
	// サブウーハーテンプレート
	private final WaveSceneNode subWooferLeft;
	/**
	 * subWooferLeft and subWooferLeft1 are built with the same position and offset;
	 * setSubWooferFlag calls setVisible2 on every WaveSceneNode in sceneItems.
	 */
	private final WaveSceneNode subWooferLeft1;
	private final WaveSceneNode subWooferRight;
	
	// AVブロックテンプレート
	private final ModelNode avReceiverNode;
	private final ModelNode tvMonitorNode;
	private final ModelNode listeningPointNode;
	private final ModelNode avRackNode;
	
	// 床のテンプレート
	private final ModelNode floorNode;
	
	/**
	 * Built from cylinderMeshA and cylinderMeshB; setLevelBar, setProgressLevel and
	 * setSpeakerHighlight are the only methods here that change it.
	 */
	private final LightingNode cylinderNode;
	
	/**
	 * These static arrays are passed as start and end to SideCamera, ChLevCamera0 and
	 * ChLevCamera1, so those three cameras begin with identical eye and target points.
	 */
	private static final float[] cameraTargetOffset = {0.0f, 0.115f, 0.0f};
	private static final float[] cameraEyeOffset = {-6.05f, 4.85f, 6.8f};
	
	// カメラ
	private final Segment[] cameras;
	/**
	 * First entry of sceneItems, so registerModels attaches and collects it before every other
	 * item.
	 */
	private final GlScene worldView;
	private final Renderable[] sceneItems;
	
	/**
	 * Four lights; drawFrame binds entry x to GL_LIGHT0 + x, so they occupy GL_LIGHT0 to
	 * GL_LIGHT3, and an added entry would take the next unit.
	 */
	private final Light[] lights;
	/**
	 * 0x20 / 255 is about 0.125 on each colour channel, with alpha 1.
	 */
	private final float[] clearColor = {0x20 / 255f, 0x20 / 255f, 0x20 / 255f, 1f};
	
	/**
	 * Filled by setViewport through worldView, then loaded as the projection and passed to
	 * worldView.render in every drawFrame; setViewport has to run before frames for it to reflect
	 * the current width and height.
	 */
	private final Matrix4 projectionMatrix = new Matrix4();
	private final Model3d sceneGraph = new Model3d();
	/**
	 * One traverser over sceneGraph, reused by both passes in drawFrame; each walk starts with
	 * reset because the loops begin from getCurrent.
	 */
	private final ModelTraverser sceneTraverser = new ModelTraverser(sceneGraph);
	
	/**
	 * Raw list filled by collectItems in registerModels, with the two animators appended last.
	 * drawFrame iterates it as List<Animatable>, so every element a scene item adds must be
	 * Animatable, or that loop throws ClassCastException.
	 */
	private final List renderables = new ArrayList();
	/**
	 * A 1000 ms bouncing sine animator. setAvAnimated passes this one instance to
	 * ModelNode.setFading for every AV node it reaches.
	 */
	private final Animator speakerAnimator = new AnimatorBuilder().setClock(new WallClock()).setInterpolator(Interpolator.SINE).setDuration(1000L).enableReverse().setBounce(true).build();
	/**
	 * A 2000 ms linear animator without bounce; registerModels adds every WaveSprite of each
	 * WaveSceneNode item as a listener.
	 */
	private final Animator tracerAnimator = new AnimatorBuilder().setClock(new WallClock()).setInterpolator(Interpolator.LINEAR).setDuration(2000L).enableReverse().setBounce(false).build();
	/**
	 * A HashSet, so registering the same key twice traces it once, and the order of the per-frame
	 * position callbacks is unspecified.
	 */
	private final Set tracedModels = new HashSet();
	/**
	 * Holds the camera names plus whatever keys each scene item adds in collectModels. Every lookup
	 * method here resolves keys through this map.
	 */
	private final Map modelsByKey = new HashMap();
	
	/**
	 * Scratch buffer reused for every traced model; its three values are read right after
	 * worldView.project receives it, each frame.
	 */
	private final float[] tracePosition = new float[3];
	private final float[] traceOffset = {0f, 0f, 0f};
	
	/**
	 * Starts at -1 so that the first setChannelMode call with any other value, 0 included, sets
	 * the phases.
	 */
	private int currentChannelMode = -1;
	
	/**
	 * Public and may be null; drawFrame and pickAt check it before each use.
	 */
	public ValueCallback listener;
	
	/**
	 * Every node is built the same way: a spec gets name, offset, position and level, then models,
	 * then a factory creates the node. Subclass fields such as highLevel, reflector, node or
	 * lightRing are set on the typed variable before chaining, because the chained setters are
	 * assigned back to a ModelNodeBuilder.
	 */
	public StatusWorld() {
		ModelNodeBuilder spec;
		ScaleSpec scaleSpec;
		LevelNodeSpec levelSpec;
		HighlightSpec highlightSpec;
		
		spec = new LevelNodeSpec("SpeakerLeft")
			.setOffset(0.0f, 0.7f, 0.0f)
			.setPosition(-1.65f, 0.0f, -2.36f);
		// Left and right members of each pair use the same magnitude with opposite sign; the
		// centre speaker, highlights, subwoofers, AV nodes and cylinder set 0.
		spec.level = 0.2617993877991494;
		spec = spec.setModel(speakerModelsFront).setFadeModel(speakerModelsRear);
		spec.models = speakerModelsSurround;
		// speakerLeft alone gets an extra two-argument setOffset(-0.2f, 0.8f) just before
		// creation; speakerRight's spec goes to the factory without it.
		speakerLeft = (WaveLevelNode) WaveLevelNode.FACTORY4.create(spec.setOffset(-0.2f, 0.8f));
		// The tweeter reuses the parent speaker's name and only a vertical offset: 0.4 for Left
		// and Right, 0.1 for the S, Sb and SurroundBack tweeters.
		scaleSpec = new ScaleSpec("SpeakerLeft");
		scaleSpec.node = speakerLeft;
		spec = scaleSpec.setOffset(0.0f, 0.4f, 0.0f);
		spec.model = speakerTweeterModel;
		speakerLeftTweeter = (ScaleNode) ScaleNode.FACTORY6.create(spec);
		
		spec = new LevelNodeSpec("SpeakerRight")
			.setOffset(0.0f, 0.7f, 0.0f)
			.setPosition(1.65f, 0.0f, -2.36f);
		spec.level = -0.2617993877991494;
		spec = spec.setModel(speakerModelsFront).setFadeModel(speakerModelsRear);
		spec.models = speakerModelsSurround;
		speakerRight = (WaveLevelNode) WaveLevelNode.FACTORY4.create(spec);
		scaleSpec = new ScaleSpec("SpeakerRight");
		scaleSpec.node = speakerRight;
		spec = scaleSpec.setOffset(0.0f, 0.4f, 0.0f);
		spec.model = speakerTweeterModel;
		speakerRightTweeter = (ScaleNode) ScaleNode.FACTORY6.create(spec);
		
		spec = new LevelNodeSpec("SpeakerFwLeft")
			.setOffset(-0.2f, -0.1f, 0.2f)
			.setPosition(-2.612f, 0.0f, -1.218f);
		// The wide pairs mirror x and swap x/z magnitudes: Fw at (±2.612, 0, -1.218), S at
		// (±2.612, 0, 1.218), Sb at (±1.218, 0, 2.612).
		spec.level = 1.1344640137963142;
		spec = spec.setModel(speakerModelsFront).setFadeModel(speakerModelsRear);
		spec.models = speakerModelsSurround;
		speakerFwLeft = (WaveLevelNode) WaveLevelNode.FACTORY4.create(spec);
		
		spec = new LevelNodeSpec("SpeakerFwRight")
			.setOffset(0.2f, -0.1f, 0.0f)
			.setPosition(2.612f, 0.0f, -1.218f);
		spec.level = -1.1344640137963142;
		spec = spec.setModel(speakerModelsFront).setFadeModel(speakerModelsRear);
		spec.models = speakerModelsSurround;
		speakerFwRight = (WaveLevelNode) WaveLevelNode.FACTORY4.create(spec);
		
		spec = new LevelNodeSpec("SpeakerSLeft")
			.setOffset(0.0f, 0.7f, -0.2f)
			.setPosition(-2.612f, 0.0f, 1.218f);
		spec.level = 2.007128639793479;
		spec = spec.setModel(speakerModelsFront).setFadeModel(speakerModelsRear);
		spec.models = speakerModelsSurround;
		speakerSLeft = (WaveLevelNode) WaveLevelNode.FACTORY4.create(spec);
		scaleSpec = new ScaleSpec("SpeakerSLeft");
		scaleSpec.node = speakerSLeft;
		spec = scaleSpec.setOffset(0.0f, 0.1f, 0.0f);
		spec.model = speakerTweeterModel;
		speakerSLeftTweeter = (ScaleNode) ScaleNode.FACTORY6.create(spec);
		
		spec = new LevelNodeSpec("SpeakerSRight")
			.setOffset(0.0f, 0.7f, -0.2f)
			.setPosition(2.612f, 0.0f, 1.218f);
		spec.level = -2.007128639793479;
		spec = spec.setModel(speakerModelsFront).setFadeModel(speakerModelsRear);
		spec.models = speakerModelsSurround;
		speakerSRight = (WaveLevelNode) WaveLevelNode.FACTORY4.create(spec);
		scaleSpec = new ScaleSpec("SpeakerSRight");
		scaleSpec.node = speakerSRight;
		spec = scaleSpec.setOffset(0.0f, 0.1f, 0.0f);
		spec.model = speakerTweeterModel;
		speakerSRightTweeter = (ScaleNode) ScaleNode.FACTORY6.create(spec);
		
		spec = new LevelNodeSpec("SpeakerSbLeft")
			.setOffset(0.0f, -0.5f, 0.2f)
			.setPosition(-1.218f, 0.0f, 2.612f);
		spec.level = 2.705260340591211;
		spec = spec.setModel(speakerModelsFront).setFadeModel(speakerModelsRear);
		spec.models = speakerModelsSurround;
		speakerSbLeft = (WaveLevelNode) WaveLevelNode.FACTORY4.create(spec);
		scaleSpec = new ScaleSpec("SpeakerSbLeft");
		scaleSpec.node = speakerSbLeft;
		spec = scaleSpec.setOffset(0.0f, 0.1f, 0.0f);
		spec.model = speakerTweeterModel;
		speakerSbLeftTweeter = (ScaleNode) ScaleNode.FACTORY6.create(spec);
		
		spec = new LevelNodeSpec("SpeakerSbRight")
			.setOffset(0.0f, -0.5f, 0.2f)
			.setPosition(1.218f, 0.0f, 2.612f);
		spec.level = -2.705260340591211;
		spec = spec.setModel(speakerModelsFront).setFadeModel(speakerModelsRear);
		spec.models = speakerModelsSurround;
		speakerSbRight = (WaveLevelNode) WaveLevelNode.FACTORY4.create(spec);
		scaleSpec = new ScaleSpec("SpeakerSbRight");
		scaleSpec.node = speakerSbRight;
		spec = scaleSpec.setOffset(0.0f, 0.1f, 0.0f);
		spec.model = speakerTweeterModel;
		speakerSbRightTweeter = (ScaleNode) ScaleNode.FACTORY6.create(spec);
		
		spec = new LevelNodeSpec("SpeakerSurrondBack")
			.setOffset(0.0f, -0.5f, 0.2f)
			.setPosition(0.0f, 0.0f, 2.882f);
		spec.level = 3.141592653589793;
		spec = spec.setModel(speakerModelsFront).setFadeModel(speakerModelsRear);
		spec.models = speakerModelsSurround;
		speakerSurroundBack = (WaveLevelNode) WaveLevelNode.FACTORY4.create(spec);
		scaleSpec = new ScaleSpec("SpeakerSurrondBack");
		scaleSpec.node = speakerSurroundBack;
		spec = scaleSpec.setOffset(0.0f, 0.1f, 0.0f);
		spec.model = speakerTweeterModel;
		speakerSurroundBackTweeter = (ScaleNode) ScaleNode.FACTORY6.create(spec);
		
		// highLevel and lowLevel are set only on the centre (2, 3) and the Fh and Rh speakers (3,
		// 3); every other speaker keeps the LevelNodeSpec defaults.
		levelSpec = new LevelNodeSpec("CenterSpeaker");
		levelSpec.highLevel = 2;
		levelSpec.lowLevel = 3;
		spec = levelSpec
			.setOffset(0.0f, 0.25f, 0.0f)
			.setPosition(0.0f, 0.47f, -2.418f);
		spec.level = 0.0;
		spec = spec.setModel(speakerModelsFront).setFadeModel(speakerModelsRear);
		spec.models = speakerModelsSurround;
		centerSpeaker = (WaveLevelNode) WaveLevelNode.FACTORY4.create(spec);
		
		levelSpec = new LevelNodeSpec("SpeakerFhLeft");
		levelSpec.highLevel = 3;
		levelSpec.lowLevel = 3;
		spec = levelSpec
			.setOffset(0.0f, 0.4f, 0.0f)
			.setPosition(-1.55f, 2.3f, -2.718f);
		// Fh speakers sit at y 2.3, above the floor-level front pair; Rh below uses the same x and
		// y with z 2.612 instead of -2.718.
		spec.level = 0.17453292519943295;
		spec = spec.setModel(speakerModelsFront).setFadeModel(speakerModelsRear);
		spec.models = speakerModelsSurround;
		speakerFhLeft = (WaveLevelNode) WaveLevelNode.FACTORY4.create(spec);
		
		levelSpec = new LevelNodeSpec("SpeakerFhRight");
		levelSpec.highLevel = 3;
		levelSpec.lowLevel = 3;
		spec = levelSpec
			.setOffset(0.0f, 0.4f, 0.0f)
			.setPosition(1.55f, 2.3f, -2.718f);
		spec.level = -0.17453292519943295;
		spec = spec.setModel(speakerModelsFront).setFadeModel(speakerModelsRear);
		spec.models = speakerModelsSurround;
		speakerFhRight = (WaveLevelNode) WaveLevelNode.FACTORY4.create(spec);
		
		// トゥイーターのハイライト
		highlightSpec = new HighlightSpec("SpeakerTmLeft");
		// Highlights form three left/right pairs at x ±1.7 and y 3.5, with z -2 for Tf, 0 for Tm
		// and 2 for Tr.
		highlightSpec.reflector = tweeterModel;
		spec = highlightSpec
			.setOffset(0.0f, 0.2f, 0.0f)
			.setPosition(-1.7f, 3.5f, 0.0f);
		spec.level = 0.0;
		spec = spec.setModel(speakerModelsFront).setFadeModel(speakerModelsRear);
		spec.models = speakerModelsSurround;
		tweeterTmLeft = (HighlightNode) HighlightNode.FACTORY5.create(spec);
		
		highlightSpec = new HighlightSpec("SpeakerTmRight");
		highlightSpec.reflector = tweeterModel;
		spec = highlightSpec
			.setOffset(0.0f, 0.2f, 0.0f)
			.setPosition(1.7f, 3.5f, 0.0f);
		spec.level = 0.0;
		spec = spec.setModel(speakerModelsFront).setFadeModel(speakerModelsRear);
		spec.models = speakerModelsSurround;
		tweeterTmRight = (HighlightNode) HighlightNode.FACTORY5.create(spec);
		
		highlightSpec = new HighlightSpec("SpeakerTfLeft");
		highlightSpec.reflector = tweeterModel;
		spec = highlightSpec
			.setOffset(0.0f, 0.2f, 0.0f)
			.setPosition(-1.7f, 3.5f, -2.0f);
		spec.level = 0.0;
		spec = spec.setModel(speakerModelsFront).setFadeModel(speakerModelsRear);
		spec.models = speakerModelsSurround;
		tweeterTfLeft = (HighlightNode) HighlightNode.FACTORY5.create(spec);
		
		highlightSpec = new HighlightSpec("SpeakerTfRight");
		highlightSpec.reflector = tweeterModel;
		spec = highlightSpec
			.setOffset(0.0f, 0.2f, 0.0f)
			.setPosition(1.7f, 3.5f, -2.0f);
		spec.level = 0.0;
		spec = spec.setModel(speakerModelsFront).setFadeModel(speakerModelsRear);
		spec.models = speakerModelsSurround;
		tweeterTfRight = (HighlightNode) HighlightNode.FACTORY5.create(spec);
		
		highlightSpec = new HighlightSpec("SpeakerTrLeft");
		highlightSpec.reflector = tweeterModel;
		spec = highlightSpec
			.setOffset(0.0f, 0.2f, 0.0f)
			.setPosition(-1.7f, 3.5f, 2.0f);
		spec.level = 0.0;
		spec = spec.setModel(speakerModelsFront).setFadeModel(speakerModelsRear);
		spec.models = speakerModelsSurround;
		tweeterTrLeft = (HighlightNode) HighlightNode.FACTORY5.create(spec);
		
		highlightSpec = new HighlightSpec("SpeakerTrRight");
		highlightSpec.reflector = tweeterModel;
		spec = highlightSpec
			.setOffset(0.0f, 0.2f, 0.0f)
			.setPosition(1.7f, 3.5f, 2.0f);
		spec.level = 0.0;
		spec = spec.setModel(speakerModelsFront).setFadeModel(speakerModelsRear);
		spec.models = speakerModelsSurround;
		tweeterTrRight = (HighlightNode) HighlightNode.FACTORY5.create(spec);
		
		levelSpec = new LevelNodeSpec("SpeakerRhLeft");
		levelSpec.highLevel = 3;
		levelSpec.lowLevel = 3;
		spec = levelSpec
			.setOffset(0.0f, 0.4f, 0.0f)
			.setPosition(-1.55f, 2.3f, 2.612f);
		spec.level = 2.9670597283903604;
		spec = spec.setModel(speakerModelsFront).setFadeModel(speakerModelsRear);
		spec.models = speakerModelsSurround;
		speakerRhLeft = (WaveLevelNode) WaveLevelNode.FACTORY4.create(spec);
		
		levelSpec = new LevelNodeSpec("SpeakerRhRight");
		levelSpec.highLevel = 3;
		levelSpec.lowLevel = 3;
		spec = levelSpec
			.setOffset(0.0f, 0.4f, 0.0f)
			.setPosition(1.55f, 2.3f, 2.612f);
		spec.level = -2.9670597283903604;
		spec = spec.setModel(speakerModelsFront).setFadeModel(speakerModelsRear);
		spec.models = speakerModelsSurround;
		speakerRhRight = (WaveLevelNode) WaveLevelNode.FACTORY4.create(spec);
		
		// Subwoofers use PositionedSpec with a single model and fadeModel pair, subWooferModelA
		// and B, instead of the speaker arrays; SubWoofer and SubWoofer1 share x -1.16, and
		// SubWoofer2 sits at +1.16.
		spec = new PositionedSpec("SubWoofer")
			.setOffset(0.0f, -0.1f, 0.0f)
			.setPosition(-1.16f, 0.0f, -2.438f);
		spec.level = 0.0;
		spec.model = subWooferModelA;
		spec.fadeModel = subWooferModelB;
		spec.models = speakerModelsSurround;
		subWooferLeft = (WaveSceneNode) WaveSceneNode.FACTORY3.create(spec);
		
		spec = new PositionedSpec("SubWoofer1")
			.setOffset(0.0f, -0.1f, 0.0f)
			.setPosition(-1.16f, 0.0f, -2.438f);
		spec.level = 0.0;
		spec.model = subWooferModelA;
		spec.fadeModel = subWooferModelB;
		spec.models = speakerModelsSurround;
		subWooferLeft1 = (WaveSceneNode) WaveSceneNode.FACTORY3.create(spec);
		
		spec = new PositionedSpec("SubWoofer2")
			.setOffset(0.0f, -0.1f, 0.0f)
			.setPosition(1.16f, 0.0f, -2.438f);
		spec.level = 0.0;
		spec.model = subWooferModelA;
		spec.fadeModel = subWooferModelB;
		spec.models = speakerModelsSurround;
		subWooferRight = (WaveSceneNode) WaveSceneNode.FACTORY3.create(spec);
		
		// AVブロック
		spec = new ModelNodeBuilder("AvReceiver")
			.setPosition(0.0f, 0.11f, -2.42f);
		// Of the AV nodes, only ListeningPoint and AvRack get a fadeModel; AvReceiver, TvMonitor
		// and ListeningPoint add a two-argument setOffset inside the create call.
		spec.level = 0.0;
		spec.model = avReceiverModel;
		avReceiverNode = ModelNode.FACTORY.create(spec.setOffset(0.5f, 0.2f));
		
		spec = new ModelNodeBuilder("TvMonitor")
			.setPosition(0.0f, 0.82f, -2.5f);
		spec.level = 0.0;
		spec.model = tvMonitorModel;
		tvMonitorNode = ModelNode.FACTORY.create(spec.setOffset(-0.3f, 1.0f));
		
		spec = new ModelNodeBuilder("ListeningPoint")
			.setPosition(0.0f, 0.0f, 0.0f);
		spec.level = 0.0;
		spec.model = listeningPointModelA;
		spec.fadeModel = listeningPointModelB;
		// The only node created by pointMarkerFactory.
		listeningPointNode = pointMarkerFactory.create(spec.setOffset(-0.3f, 0.2f));
		
		spec = new ModelNodeBuilder("AvRack")
			.setPosition(0.0f, 0.0f, -2.467f);
		spec.level = 0.0;
		spec.model = avRackModelA;
		spec.fadeModel = avRackModelB;
		avRackNode = ModelNode.FACTORY.create(spec);
		
		// 床
		spec = new ModelNodeBuilder("Floor")
			.setPosition(0.0f, -0.01f, 0.0f);
		spec.level = 0.0;
		spec.model = floorModel;
		// The only node created by floorFactory, placed 0.01 below the origin.
		floorNode = floorFactory.create(spec);
		
		LightingSpec cylinderSpec = new LightingSpec("Cylinder");
		cylinderSpec.lightRing = cylinderMeshA;
		cylinderSpec.beam = cylinderMeshB;
		spec = cylinderSpec.setPosition(0.0f, 0.0f, 0.0f);
		spec.level = 0.0;
		cylinderNode = (LightingNode) LightingNode.FACTORY2.create(spec);
		
		// Receives this while the constructor is still running, before cameras, sceneItems and
		// lights are assigned, so anything it reads from this at construction time sees those
		// fields as null.
		worldView = new StringFlagForwarder(this);
		
		// カメラ定義
		cameras = new Segment[] {
			new SegmentBuilder("MainCamera")
			.setStart(0.0f, 1.8f, 9.5f)
			.setEnd(0.0f, 0.67f, 0.0f)
			.build(),
			new SegmentBuilder("SideCamera")
			.setStartArray(cameraEyeOffset)
			.setEndArray(cameraTargetOffset)
			.build(),
			new SegmentBuilder("ChLevCamera0")
			.setStartArray(cameraEyeOffset)
			.setEndArray(cameraTargetOffset)
			.build(),
			new SegmentBuilder("ChLevCamera1")
			.setStartArray(cameraEyeOffset)
			.setEndArray(cameraTargetOffset)
			.build(),
			new SegmentBuilder("ZoomCamera")
			.setStart(0.0f, 2.2f, 3.5f)
			.setEnd(0.0f, -0.3f, -3.9f)
			.build(),
			// スピーカカメラ
			new SegmentBuilder("SPCamera")
			.setStart(-0.5f, 1.1f, -0.5f)
			.setEnd(-2.0f, 0.6f, -2.25f)
			.build(),
			// AV機器カメラ
			new SegmentBuilder("AVRCamera")
			.setStart(0.7f, 0.57f, -1.5f)
			.setEnd(-0.06f, 0.1f, -2.4f)
			.build(),
			// テレビカメラ
			new SegmentBuilder("TVCamera")
			.setStart(0.95f, 1.4f, -0.7f)
			.setEnd(0.0f, 1.3f, -2.67f)
			.build(),
		};
		
		// The order matters: registerModels attaches, collects and indexes items in this order, so
		// a later item's key replaces an earlier one in modelsByKey. attachGl, detachGl and the
		// channel, highlight and subwoofer loops walk the same order.
		sceneItems = new Renderable[] {
			worldView,
			floorNode,
			
			// speakers
			speakerLeft,
			speakerRight,
			speakerFwLeft,
			speakerFwRight,
			speakerSLeft,
			speakerSRight,
			speakerSbLeft,
			speakerSbRight,
			speakerSurroundBack,
			centerSpeaker,
			speakerFhLeft,
			speakerFhRight,
			tweeterTfLeft,
			tweeterTfRight,
			tweeterTmLeft,
			tweeterTmRight,
			tweeterTrLeft,
			tweeterTrRight,
			speakerRhLeft,
			speakerRhRight,
			
			// tweeters
			speakerLeftTweeter,
			speakerRightTweeter,
			speakerSLeftTweeter,
			speakerSRightTweeter,
			speakerSbLeftTweeter,
			speakerSbRightTweeter,
			speakerSurroundBackTweeter,
			
			subWooferLeft,
			subWooferLeft1,
			subWooferRight,
			
			avReceiverNode,
			tvMonitorNode,
			avRackNode,
			
			listeningPointNode,
			
			cylinderNode,
		};
		// Light 0 has full diffuse 1.0, and the other three have 0.3, 0.4 and 0.2; all use the
		// default ambient and specular.
		lights = new Light[] {
			new Light()
			.setPosition(0.0f, 7.2f, -1.6f)
			.useDefaultAmbient()
			.setDiffuse(1.0f, 1.0f, 1.0f)
			.useDefaultSpecular(),
			new Light()
			.setPosition(-2.45f, 1.4f, 8.6f)
			.useDefaultAmbient()
			.setDiffuse(0.3f, 0.3f, 0.3f)
			.useDefaultSpecular(),
			new Light()
			.setPosition(-4.6f, -4.0f, 5.0f)
			.useDefaultAmbient()
			.setDiffuse(0.4f, 0.4f, 0.4f)
			.useDefaultSpecular(),
			new Light()
			.setPosition(11.0f, -4.0f, 5.0f)
			.useDefaultAmbient()
			.setDiffuse(0.2f, 0.2f, 0.2f)
			.useDefaultSpecular(),
		};
		
		// シーングラフにモデルを登録する
		registerModels();
	}
	
	/**
	 * Runs once at the end of the constructor and reads lights, cameras and sceneItems, so it
	 * needs them all assigned. Calling it again would repeat every addChild, addListener and list
	 * add.
	 */
	private void registerModels() {
		// ライト
		for (Light light : lights) {
			sceneGraph.addChild(light);
		}
		// カメラ
		for (Segment camera : cameras) {
			sceneGraph.addChild(camera);
			// Camera names are put in before any scene item's keys, so a scene item that collects
			// a key equal to a camera name replaces that camera's entry.
			modelsByKey.put(camera.getName(), camera);
		}
		for (Renderable item : sceneItems) {
			// 登録
			item.attachTo(sceneGraph);
			// collectItems contributes entries to renderables, which drawFrame updates every
			// frame; collectModels contributes the keys that every setter below looks up.
			item.collectItems(renderables);
			item.collectModels(modelsByKey);
			// サブウーハーの波紋をアニメーターに登録
			if (item instanceof WaveSceneNode) {
				WaveSceneNode sw = (WaveSceneNode) item;
				for (WaveSprite wave : sw.waves) {
					tracerAnimator.addListener(wave);
				}
			}
		}
		
		// Appended after everything collectItems added, so each frame the animators update after
		// all other entries.
		renderables.add(tracerAnimator);
		renderables.add(speakerAnimator);
	}
	
	/**
	 * Returns null when the key is unknown or its model's user data is not a WaveLevelNode;
	 * callers treat null as nothing to do.
	 */
	private WaveLevelNode findSpeakerModel(String key) {
		Model3d node = (Model3d) modelsByKey.get(key);
		if (node != null && node.getUserData() instanceof WaveLevelNode) {
			return (WaveLevelNode) node.getUserData();
		}
		return null;
	}
	
	/**
	 * Same pattern for ModelNode: null for an unknown key or for user data of another type.
	 */
	private ModelNode findAvObject(String key) {
		Model3d node = (Model3d) modelsByKey.get(key);
		if (node != null && node.getUserData() instanceof ModelNode) {
			return (ModelNode) node.getUserData();
		}
		return null;
	}

	public final void scrollView(float amount) {
		worldView.setZoom(amount);
	}

	/**
	 * Progress is clamped to 0..11, and each step moves the two values 0.08 apart around 2.8.
	 * Progress 5 gives {2.4, 3.2}; 20 is clamped to 11, giving {1.92, 3.68}. A new array is built
	 * on each call.
	 */
	public final void setLevelBar(int progress) {
		// 0～11 に丸める
		cylinderNode.setPosition(new float[] {2.8f - Math.min(11, Math.max(0, progress)) * 0.08f, 2.8f + Math.min(11, Math.max(0, progress)) * 0.08f});
	}
	
	/**
	 * Since level is an int clamped to 0..1, only two scales occur: 0 or below gives {0.01,
	 * 0.005}, and 1 or above gives {4.01, 0.005}.
	 */
	public final void setProgressLevel(int level) {
		// 0～1 に丸める
		cylinderNode.setScale(new float[] {0.01f + Math.min(1, Math.max(0, level)) * 4.0f, 0.005f});
	}
	
	/**
	 * Acts only when the mode changes, so repeated calls with the same mode keep the current
	 * phases instead of drawing new random ones.
	 */
	public final void setChannelMode(int mode) {
		if (mode != currentChannelMode) {
			currentChannelMode = mode;
			for (Renderable item : sceneItems) {
				if (item instanceof WaveSceneNode) {
					float phase = 0.0f;
					if (mode != 0) {
						// Each WaveSceneNode draws its own value in [0, 1); mode 0 sets them all
						// back to 0.
						phase = (float) Math.random();	// 波紋の開始位相をずらす
					}
					((WaveSceneNode) item).setPhase(phase);
				}
			}
		}
	}
	
	/**
	 * Writes the projection for this width and height into projectionMatrix, which drawFrame loads
	 * each frame.
	 */
	public final void setViewport(int width, int height) {
		worldView.setViewport(projectionMatrix, width, height);
	}
	
	/**
	 * Each scene item gets draw(view, gl) in sceneItems order, then the two surround renderers and
	 * the tweeter renderer are attached.
	 */
	public final void attachGl(GLSurfaceView view, GL10 gl) {
		for (Renderable item : sceneItems) {
			item.draw(view, gl);
		}
		
		speakerSurroundModelA.attach(gl, view);
		speakerSurroundModelB.attach(gl, view);
		tweeterModel.attach(gl, view);
	}
	
	/**
	 * Mirrors attachGl with drawOverlay on every item and detach on the same three renderers; no
	 * other renderer receives detach from this method.
	 */
	public final void detachGl(GLSurfaceView view, GL10 gl) {
		for (Renderable item : sceneItems) {
			item.drawOverlay(view, gl);
		}
		
		speakerSurroundModelA.detach(gl, view);
		speakerSurroundModelB.detach(gl, view);
		tweeterModel.detach(gl, view);
	}
	
	public final void drawFrame(GL10 gl) {
		// ビューポートクリア
		gl.glClearColor(clearColor[0], clearColor[1], clearColor[2], clearColor[3]);
		// The depth clear takes effect only because the previous frame ended with the depth mask
		// set back to true.
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
		
		// プロジェクション
		gl.glMatrixMode(GL10.GL_PROJECTION);
		// projectionMatrix is loaded unchanged; the modelview then starts at identity, so each
		// node's matrix is multiplied onto identity.
		gl.glLoadMatrixf(projectionMatrix.getMatrix(), 0);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
		
		// ライト
		if (lights != null) {
			for (int x = 0; x < lights.length; x++) {
				if (lights[x] != null) {
					// Lights are applied while the modelview is identity, so any light position
					// OpenGL receives now is used as given.
					lights[x].apply(gl, GL10.GL_LIGHT0 + x);
				}
			}
		}
		
		// Re-selects and resets the modelview so nodes start from identity whatever the light
		// calls left behind.
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
		// Depth testing stays on through both passes; only the depth mask changes between them.
		gl.glEnable(GL10.GL_DEPTH_TEST);
		gl.glDepthMask(true);
		
		// 深度書き込みありで全ノードを描画する
		sceneTraverser.reset();
		// First pass: every SceneNode the traverser yields is drawn with depth writes on, and
		// entries of other types are skipped.
		for (Model3d node = sceneTraverser.getCurrent(); node != null; node = sceneTraverser.advance()) {
			if (node instanceof SceneNode) {
				SceneNode renderable = (SceneNode) node;

				gl.glMatrixMode(GL10.GL_MODELVIEW);
				// Each push is matched by a pop, so one node's matrix never carries into the next;
				// without the pop, matrices would accumulate along the traversal and overflow the
				// modelview stack.
				gl.glPushMatrix();
				// 座標系確定
				gl.glMultMatrixf(sceneTraverser.getCurrentMatrix().getMatrix(), 0);

				renderable.draw(gl);
				
				gl.glPopMatrix();
			}
		}
		
		// 深度書き込みなしで二周目
		sceneTraverser.reset();
		// With depth writes off, these nodes are still depth-tested against the first pass but do
		// not hide one another; only nodes whose isPaused() is true are drawn, through
		// renderPaused.
		gl.glDepthMask(false);
		for (Model3d node = sceneTraverser.getCurrent(); node != null; node = sceneTraverser.advance()) {
			if (node instanceof SceneNode) {
				SceneNode renderable = (SceneNode) node;
				// 半透明を指定したものだけ実行、そのほかはスキップ
				if (renderable.isPaused()) {
					gl.glMatrixMode(GL10.GL_MODELVIEW);
					gl.glPushMatrix();
					// 座標系確定
					gl.glMultMatrixf(sceneTraverser.getCurrentMatrix().getMatrix(), 0);

					renderable.renderPaused(gl);
					
					gl.glPopMatrix();
				}
			}
		}
		
		// Restored so later drawing writes depth again and the next frame's glClear can clear the
		// depth buffer.
		gl.glDepthMask(true);
		
		// 同時にこのタイミングでアニメーションを進行させる
		for (Animatable animation : (List<Animatable>) renderables) {
			// Animations advance after the scene is drawn, so this update shows on the next
			// drawFrame call.
			animation.update();
		}

		// worldView renders after the scene passes and the animation updates, using the same
		// projectionMatrix.
		worldView.render(projectionMatrix);
		
		// The field is read once into a local, so a single callback serves the whole loop even if
		// listener is reassigned meanwhile.
		ValueCallback callback = listener;
		if (callback != null) {
			// 登録されたモデルの位置を毎フレーム通知
			for (Model3d model : (Set<Model3d>) tracedModels) {
				// Each traced model is projected with the zero offset into tracePosition and
				// reported by name with its three values; nothing is reported while tracedModels
				// is empty.
				worldView.project(tracePosition, model, traceOffset);
				callback.setNamedPosition(model.getName(), tracePosition[0], tracePosition[1], tracePosition[2]);
			}
		}
	}
	
	/**
	 * worldView decides what lies under the touch point; a miss or a null listener reports
	 * nothing, and a hit sends the model's name with touchY as the value.
	 */
	public final void pickAt(float touchX, float touchY) {
		Model3d hit = worldView.pick(touchX, touchY);
		if (hit != null && listener != null) {
			listener.setNamedValue(hit.getName(), touchY);
		}
	}
	
	public final void moveView(float deltaX, float deltaY) {
		worldView.rotate(deltaX, deltaY);
	}
	
	/**
	 * Unknown keys and models without a WaveLevelNode are ignored without logging, unlike
	 * registerTracer.
	 */
	public final void startSpeakerAnim(String key) {
		WaveLevelNode speaker = findSpeakerModel(key);
		if (speaker != null) {
			speaker.setActive(true);
		}
	}
	
	public final void stopSpeakerAnim(String key) {
		WaveLevelNode speaker = findSpeakerModel(key);
		if (speaker != null) {
			speaker.setActive(false);
		}
	}
	
	/**
	 * Switches the cylinder's visibility and every HighlightNode's focus together; single tweeters
	 * are toggled with setTweeterActive.
	 */
	public final void setSpeakerHighlight(boolean shown) {
		cylinderNode.setVisible(shown);
		// このタイミングでトゥイーターハイライトもついでに。
		for (Renderable item : sceneItems) {
			if (item instanceof HighlightNode) {
				((HighlightNode) item).setFocused(shown);
			}
		}
	}
	
	/**
	 * Same lookup as findSpeakerModel, but for HighlightNode; any other key is ignored.
	 */
	public final void setTweeterActive(String key, boolean active) {
		Model3d node = (Model3d) modelsByKey.get(key);
		HighlightNode tweeter = null;
		if (node != null && node.getUserData() instanceof HighlightNode) {
			tweeter = (HighlightNode) node.getUserData();
		}
		if (tweeter != null) {
			tweeter.setActive(active);
		}
	}
	
	/**
	 * The subwoofer setters act only when the key's user data is a WaveSceneNode; setSubWooferStep
	 * passes index unchanged to setLevel.
	 */
	public final void setSubWooferOn(String key, boolean enable) {
		Model3d node = (Model3d) modelsByKey.get(key);
		if (node != null && node.getUserData() instanceof WaveSceneNode) {
			((WaveSceneNode) node.getUserData()).setActive(enable);
		}
	}
	
	/**
	 * Applies to every WaveSceneNode in sceneItems, whatever key it was registered under.
	 */
	public final void setSubWooferFlag(boolean two) {
		for (Renderable item : sceneItems) {
			if (item instanceof WaveSceneNode) {
				((WaveSceneNode) item).setVisible2(two);
			}
		}
	}
	
	public final void setSubWooferStep(String key, int index) {
		Model3d node = (Model3d) modelsByKey.get(key);
		if (node != null && node.getUserData() instanceof WaveSceneNode) {
			((WaveSceneNode) node.getUserData()).setLevel(index);
		}
	}
	
	public final void setSubWooferMuted(String key, boolean enable) {
		Model3d node = (Model3d) modelsByKey.get(key);
		if (node != null && node.getUserData() instanceof WaveSceneNode) {
			((WaveSceneNode) node.getUserData()).setOutlineEnabled(enable);
		}
	}
	
	public final void setAvAnimated(String key, boolean enable) {
		ModelNode node = findAvObject(key);
		if (node != null) {
			// Every node reached here receives the same speakerAnimator instance.
			node.setFading(speakerAnimator, enable);
		}
	}
	
	/**
	 * Each AV setter goes through findAvObject and does nothing for an unknown key or user data
	 * that is not a ModelNode.
	 */
	public final void setAvMainVisible(String key, boolean enable) {
		ModelNode node = findAvObject(key);
		if (node != null) {
			node.setMainVisible(enable);
		}
	}
	
	public final void setAvOutlineEnabled(String key, boolean enable) {
		ModelNode node = findAvObject(key);
		if (node != null) {
			node.setOutlineEnabled(enable);
		}
	}
	
	public final void setAvVisible(String key, boolean enable) {
		ModelNode node = findAvObject(key);
		if (node != null) {
			node.setVisible(enable);
		}
	}
	
	public final void setAvColor(String key, float red, float green, float blue) {
		ModelNode node = findAvObject(key);
		if (node != null) {
			// The colour components are passed on unchanged; no clamping happens here.
			node.setColor(red, green, blue);
		}
	}
	
	/**
	 * Looks up modelsByKey directly, so any registered model, cameras included, can be traced; a
	 * missing key is logged rather than silently ignored.
	 */
	public final void registerTracer(String key) {
		Model3d node = (Model3d) modelsByKey.get(key);
		if (node != null) {
			tracedModels.add(node);
		} else {
			LOG.warn("registerModelTracer(" + key + "): no model");
		}
	}
	
	/** カメラならそのカメラに切り替え、それ以外はそのモデルを対象にする */
	public final void showObject(String key) {
		// Any key in modelsByKey qualifies; an unknown key does nothing.
		Model3d node = (Model3d) modelsByKey.get(key);
		if (node != null) {
			if (node instanceof Segment) {
				worldView.startDrag((Segment) node);
			} else {
				worldView.onIntersect(node);
			}
		}
	}

	/**
	 * Cameras are released here; a key for any other model leads to an onIntersect call, the same as
	 * in showObject.
	 */
	public final void hideObject(String key) {
		Model3d node = (Model3d) modelsByKey.get(key);
		if (node != null) {
			if (node instanceof Segment) {
				worldView.endDrag((Segment) node);
			} else {
				worldView.onIntersect(node);
			}
		}
	}
}
