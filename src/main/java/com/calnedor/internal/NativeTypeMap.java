/*
 * Keeps a two-way registry between native type names and the Java classes that wrap them, so a
 * native type name can be turned into the class to use through getJavaClass. The static
 * initializer fills the name-to-class table once, when this class is first initialized: it puts
 * "Path" directly and sends every other listed class through addTypeMapping, which asks
 * getNativeTypeName for the name. getNativeTypeName answers from the class-to-name table when it
 * can, and otherwise calls a getClassTypeId method that the class itself declares.
 * processCustomClass registers classes outside the list under a name derived from the Java class
 * name, and it is the only writer of the class-to-name table. Both tables are static and shared by
 * every caller.
 */
package com.calnedor.internal;

import com.calnedor.directviz.SoDirectVizManager;
import com.calnedor.fxviz.nodes.SoBumpMappingProperty;
import com.calnedor.fxviz.nodes.SoParticleAnimation;
import com.calnedor.hardcopy.SoToPDFAction;
import com.calnedor.hardcopy.SoToU3DAction;
import com.calnedor.hardcopy.SoVectorizeAction;
import com.calnedor.hardcopy.SoVectorizeCGMAction;
import com.calnedor.hardcopy.SoVectorizeGDIAction;
import com.calnedor.hardcopy.SoVectorizeHPGLAction;
import com.calnedor.hardcopy.SoVectorizePSAction;
import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.fields.SoMFDataMeasure;
import com.calnedor.imageviz.fields.SoMFKernel2i32;
import com.calnedor.imageviz.fields.SoMFKernel3i32;
import com.calnedor.imageviz.fields.SoSFAnalysisResult;
import com.calnedor.imageviz.fields.SoSFDataMeasure;
import com.calnedor.imageviz.fields.SoSFDataMeasureAttributes;
import com.calnedor.imageviz.fields.SoSFImageAnalysisResult;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.fields.SoSFKernel2i32;
import com.calnedor.imageviz.fields.SoSFKernel3i32;
import com.calnedor.imageviz.fields.SoSFLabelAnalysisResult;
import com.calnedor.imageviz.fields.SoSFMorphoLut2D;
import com.calnedor.imageviz.fields.SoSFMorphoLut3D;
import com.calnedor.imageviz.fields.SoSFSegmentChain;
import com.calnedor.imageviz.nodes.analysis.SoAnalysisResult;
import com.calnedor.imageviz.nodes.analysis.SoImageAnalysisResult;
import com.calnedor.imageviz.nodes.analysis.SoLabelAnalysisResult;
import com.calnedor.imageviz.nodes.geometries.SoSegmentChain;
import com.calnedor.imageviz.nodes.images.SoFileDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoMemoryDataAdapter;
import com.calnedor.imageviz.nodes.images.SoProxyDataAdapter;
import com.calnedor.imageviz.nodes.images.SoVRImageDataReader;
import com.calnedor.imageviz.nodes.images.SoVolumeReaderAdapter;
import com.calnedor.imageviz.nodes.luts.SoMorphoLut2D;
import com.calnedor.imageviz.nodes.luts.SoMorphoLut3D;
import com.calnedor.imageviz.nodes.measures.SoDataMeasure;
import com.calnedor.imageviz.nodes.measures.SoDataMeasureAttributes;
import com.calnedor.imageviz.nodes.measures.SoDataMeasureCustom;
import com.calnedor.imageviz.nodes.measures.SoDataMeasurePredefined;
import com.calnedor.imageviz.nodes.registration.SoRegistrationResult;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SoInputReader;
import com.calnedor.inventor.SoPath;
import com.calnedor.inventor.actions.SoAction;
import com.calnedor.inventor.actions.SoBevelAction;
import com.calnedor.inventor.actions.SoBoxHighlightRenderAction;
import com.calnedor.inventor.actions.SoCallbackAction;
import com.calnedor.inventor.actions.SoDistributeAction;
import com.calnedor.inventor.actions.SoGLRenderAction;
import com.calnedor.inventor.actions.SoGetBoundingBoxAction;
import com.calnedor.inventor.actions.SoGetMatrixAction;
import com.calnedor.inventor.actions.SoGetPrimitiveCountAction;
import com.calnedor.inventor.actions.SoGlobalSimplifyAction;
import com.calnedor.inventor.actions.SoHandleEventAction;
import com.calnedor.inventor.actions.SoLineHighlightRenderAction;
import com.calnedor.inventor.actions.SoNurbsBREPAction;
import com.calnedor.inventor.actions.SoPickAction;
import com.calnedor.inventor.actions.SoRayPickAction;
import com.calnedor.inventor.actions.SoReorganizeAction;
import com.calnedor.inventor.actions.SoSearchAction;
import com.calnedor.inventor.actions.SoSearchDepthOffsetAction;
import com.calnedor.inventor.actions.SoSearchPathAction;
import com.calnedor.inventor.actions.SoSearchStepAction;
import com.calnedor.inventor.actions.SoShapeSimplifyAction;
import com.calnedor.inventor.actions.SoSimplifyAction;
import com.calnedor.inventor.actions.SoSplitGeometryAction;
import com.calnedor.inventor.actions.SoToHTMLAction;
import com.calnedor.inventor.actions.SoToVRML2Action;
import com.calnedor.inventor.actions.SoToVRMLAction;
import com.calnedor.inventor.actions.SoWriteAction;
import com.calnedor.inventor.caches.SoCache;
import com.calnedor.inventor.caches.SoGLRenderCache;
import com.calnedor.inventor.collision.SoIntersectionDetectionAction;
import com.calnedor.inventor.details.SoConeDetail;
import com.calnedor.inventor.details.SoCubeDetail;
import com.calnedor.inventor.details.SoCylinderDetail;
import com.calnedor.inventor.details.SoDetail;
import com.calnedor.inventor.details.SoFaceDetail;
import com.calnedor.inventor.details.SoLineDetail;
import com.calnedor.inventor.details.SoNodeKitDetail;
import com.calnedor.inventor.details.SoPointDetail;
import com.calnedor.inventor.details.SoTextDetail;
import com.calnedor.inventor.devices.SoBufferObject;
import com.calnedor.inventor.devices.SoCpuBufferObject;
import com.calnedor.inventor.devices.SoGLBufferObject;
import com.calnedor.inventor.directviznodes.SoDirectVizAppearance;
import com.calnedor.inventor.directviznodes.SoDirectVizCameraShader;
import com.calnedor.inventor.directviznodes.SoDirectVizDirectionalLight;
import com.calnedor.inventor.directviznodes.SoDirectVizEnvironmentShader;
import com.calnedor.inventor.directviznodes.SoDirectVizGeneralShader;
import com.calnedor.inventor.directviznodes.SoDirectVizLightShader;
import com.calnedor.inventor.directviznodes.SoDirectVizPointLight;
import com.calnedor.inventor.directviznodes.SoDirectVizRenderingObject;
import com.calnedor.inventor.directviznodes.SoDirectVizShader;
import com.calnedor.inventor.directviznodes.SoDirectVizSpotLight;
import com.calnedor.inventor.draggers.SoCenterballDragger;
import com.calnedor.inventor.draggers.SoDirectionalLightDragger;
import com.calnedor.inventor.draggers.SoDragPointDragger;
import com.calnedor.inventor.draggers.SoDragger;
import com.calnedor.inventor.draggers.SoEllipsoidDragger;
import com.calnedor.inventor.draggers.SoHandleBoxDragger;
import com.calnedor.inventor.draggers.SoJackDragger;
import com.calnedor.inventor.draggers.SoPointLightDragger;
import com.calnedor.inventor.draggers.SoRotateCylindricalDragger;
import com.calnedor.inventor.draggers.SoRotateDiscDragger;
import com.calnedor.inventor.draggers.SoRotateSphericalDragger;
import com.calnedor.inventor.draggers.SoScale1Dragger;
import com.calnedor.inventor.draggers.SoScale2Dragger;
import com.calnedor.inventor.draggers.SoScale2UniformDragger;
import com.calnedor.inventor.draggers.SoScaleUniformDragger;
import com.calnedor.inventor.draggers.SoSpotLightDragger;
import com.calnedor.inventor.draggers.SoTabBoxDragger;
import com.calnedor.inventor.draggers.SoTabPlaneDragger;
import com.calnedor.inventor.draggers.SoTrackballDragger;
import com.calnedor.inventor.draggers.SoTransformBoxDragger;
import com.calnedor.inventor.draggers.SoTransformerDragger;
import com.calnedor.inventor.draggers.SoTranslate1Dragger;
import com.calnedor.inventor.draggers.SoTranslate2Dragger;
import com.calnedor.inventor.drawers.SoEllipseScreenDrawer;
import com.calnedor.inventor.drawers.SoLassoScreenDrawer;
import com.calnedor.inventor.drawers.SoPolyLineScreenDrawer;
import com.calnedor.inventor.drawers.SoPolygonScreenDrawer;
import com.calnedor.inventor.drawers.SoRectangleScreenDrawer;
import com.calnedor.inventor.drawers.SoScreenDrawer;
import com.calnedor.inventor.elements.SoAccumulatedElement;
import com.calnedor.inventor.elements.SoAnnoText3CharOrientElement;
import com.calnedor.inventor.elements.SoAnnoText3FontSizeHintElement;
import com.calnedor.inventor.elements.SoAnnoText3RenderPrintElement;
import com.calnedor.inventor.elements.SoBBoxCacheElement;
import com.calnedor.inventor.elements.SoBBoxModelMatrixElement;
import com.calnedor.inventor.elements.SoBBoxTypeElement;
import com.calnedor.inventor.elements.SoBevelPropertyElement;
import com.calnedor.inventor.elements.SoBumpMappingPropertyElement;
import com.calnedor.inventor.elements.SoCacheElement;
import com.calnedor.inventor.elements.SoClipPlaneElement;
import com.calnedor.inventor.elements.SoColorMapElement;
import com.calnedor.inventor.elements.SoComplexityElement;
import com.calnedor.inventor.elements.SoComplexityTypeElement;
import com.calnedor.inventor.elements.SoCoordinateElement;
import com.calnedor.inventor.elements.SoCreaseAngleElement;
import com.calnedor.inventor.elements.SoDecimationPercentageElement;
import com.calnedor.inventor.elements.SoDecimationTypeElement;
import com.calnedor.inventor.elements.SoDepthBufferElement;
import com.calnedor.inventor.elements.SoDepthOffsetElement;
import com.calnedor.inventor.elements.SoDirectVizCameraShaderElement;
import com.calnedor.inventor.elements.SoDirectVizEnvironmentShaderElement;
import com.calnedor.inventor.elements.SoDirectVizLightShaderElement;
import com.calnedor.inventor.elements.SoDirectVizShaderElement;
import com.calnedor.inventor.elements.SoDrawBufferElement;
import com.calnedor.inventor.elements.SoDrawStyleElement;
import com.calnedor.inventor.elements.SoEdgeFlagElement;
import com.calnedor.inventor.elements.SoElement;
import com.calnedor.inventor.elements.SoEnvironmentElement;
import com.calnedor.inventor.elements.SoFloatElement;
import com.calnedor.inventor.elements.SoFocalDistanceElement;
import com.calnedor.inventor.elements.SoFontNameElement;
import com.calnedor.inventor.elements.SoFontRenderStyleElement;
import com.calnedor.inventor.elements.SoFontSizeElement;
import com.calnedor.inventor.elements.SoFullSceneAntialiasingElement;
import com.calnedor.inventor.elements.SoGLCacheContextElement;
import com.calnedor.inventor.elements.SoGLClipPlaneElement;
import com.calnedor.inventor.elements.SoGLColorMapElement;
import com.calnedor.inventor.elements.SoGLCoordinateElement;
import com.calnedor.inventor.elements.SoGLDepthBufferElement;
import com.calnedor.inventor.elements.SoGLDrawBufferElement;
import com.calnedor.inventor.elements.SoGLDrawStyleElement;
import com.calnedor.inventor.elements.SoGLEnvironmentElement;
import com.calnedor.inventor.elements.SoGLExtTextureImageElement;
import com.calnedor.inventor.elements.SoGLFullSceneAntialiasingElement;
import com.calnedor.inventor.elements.SoGLLazyElement;
import com.calnedor.inventor.elements.SoGLLightIdElement;
import com.calnedor.inventor.elements.SoGLLinePatternElement;
import com.calnedor.inventor.elements.SoGLLineWidthElement;
import com.calnedor.inventor.elements.SoGLModelMatrixElement;
import com.calnedor.inventor.elements.SoGLNormalElement;
import com.calnedor.inventor.elements.SoGLPatternElement;
import com.calnedor.inventor.elements.SoGLPointSizeElement;
import com.calnedor.inventor.elements.SoGLPolygonOffsetElement;
import com.calnedor.inventor.elements.SoGLProjectionMatrixElement;
import com.calnedor.inventor.elements.SoGLRenderPassElement;
import com.calnedor.inventor.elements.SoGLShaderProgramElement;
import com.calnedor.inventor.elements.SoGLShadowStyleElement;
import com.calnedor.inventor.elements.SoGLShapeHintsElement;
import com.calnedor.inventor.elements.SoGLTexture3EnabledElement;
import com.calnedor.inventor.elements.SoGLTextureCombinerElement;
import com.calnedor.inventor.elements.SoGLTextureCoordinate3Element;
import com.calnedor.inventor.elements.SoGLTextureCoordinateElement;
import com.calnedor.inventor.elements.SoGLTextureCubeMapEnabledElement;
import com.calnedor.inventor.elements.SoGLTextureEnabledElement;
import com.calnedor.inventor.elements.SoGLTextureImage3Element;
import com.calnedor.inventor.elements.SoGLTextureImageElement;
import com.calnedor.inventor.elements.SoGLTextureMatrixElement;
import com.calnedor.inventor.elements.SoGLTextureUnitElement;
import com.calnedor.inventor.elements.SoGLTransparencyTypeElement;
import com.calnedor.inventor.elements.SoGLUniformShaderParameterElement;
import com.calnedor.inventor.elements.SoGLUpdateAreaElement;
import com.calnedor.inventor.elements.SoGLViewingMatrixElement;
import com.calnedor.inventor.elements.SoGLViewportRegionElement;
import com.calnedor.inventor.elements.SoGeoOriginElement;
import com.calnedor.inventor.elements.SoGeoRenderElement;
import com.calnedor.inventor.elements.SoInt32Element;
import com.calnedor.inventor.elements.SoInt32ListElement;
import com.calnedor.inventor.elements.SoInteractionElement;
import com.calnedor.inventor.elements.SoInteractiveComplexityElement;
import com.calnedor.inventor.elements.SoInteractiveSwitchElement;
import com.calnedor.inventor.elements.SoLazyElement;
import com.calnedor.inventor.elements.SoLightAttenuationElement;
import com.calnedor.inventor.elements.SoLightElement;
import com.calnedor.inventor.elements.SoLinePatternElement;
import com.calnedor.inventor.elements.SoLineWidthElement;
import com.calnedor.inventor.elements.SoLocalBBoxMatrixElement;
import com.calnedor.inventor.elements.SoLogicalViewportElement;
import com.calnedor.inventor.elements.SoMaterialBindingElement;
import com.calnedor.inventor.elements.SoMaterialElement;
import com.calnedor.inventor.elements.SoModelMatrixElement;
import com.calnedor.inventor.elements.SoModifyLogicalViewportElement;
import com.calnedor.inventor.elements.SoModifyViewVolumeElement;
import com.calnedor.inventor.elements.SoMultiSwitchElement;
import com.calnedor.inventor.elements.SoMultipleInstanceElement;
import com.calnedor.inventor.elements.SoNeighborToleranceElement;
import com.calnedor.inventor.elements.SoNormalBindingElement;
import com.calnedor.inventor.elements.SoNormalElement;
import com.calnedor.inventor.elements.SoNurbsPropertyElement;
import com.calnedor.inventor.elements.SoOverrideElement;
import com.calnedor.inventor.elements.SoPatternElement;
import com.calnedor.inventor.elements.SoPickMethodElement;
import com.calnedor.inventor.elements.SoPickRayElement;
import com.calnedor.inventor.elements.SoPickStyleElement;
import com.calnedor.inventor.elements.SoPointSizeElement;
import com.calnedor.inventor.elements.SoPolygonOffsetElement;
import com.calnedor.inventor.elements.SoProfileCoordinateElement;
import com.calnedor.inventor.elements.SoProfileElement;
import com.calnedor.inventor.elements.SoProjectionElement;
import com.calnedor.inventor.elements.SoProjectionMatrixElement;
import com.calnedor.inventor.elements.SoRenderObjectListElement;
import com.calnedor.inventor.elements.SoReplacedElement;
import com.calnedor.inventor.elements.SoReplacedTextureElement;
import com.calnedor.inventor.elements.SoShaderProgramElement;
import com.calnedor.inventor.elements.SoShapeHintsElement;
import com.calnedor.inventor.elements.SoShapeStyleElement;
import com.calnedor.inventor.elements.SoStereoElement;
import com.calnedor.inventor.elements.SoSwitchElement;
import com.calnedor.inventor.elements.SoTextAliasingFactorElement;
import com.calnedor.inventor.elements.SoTextAlignmentHElement;
import com.calnedor.inventor.elements.SoTextAlignmentVElement;
import com.calnedor.inventor.elements.SoTextBackFrameLineWidthElement;
import com.calnedor.inventor.elements.SoTextKerningElement;
import com.calnedor.inventor.elements.SoTextMarginElement;
import com.calnedor.inventor.elements.SoTextOrientationElement;
import com.calnedor.inventor.elements.SoTextOutlineEnabledElement;
import com.calnedor.inventor.elements.SoTextStyleColorsElement;
import com.calnedor.inventor.elements.SoTextStyleElement;
import com.calnedor.inventor.elements.SoTextTextureQualityRangeElement;
import com.calnedor.inventor.elements.SoTexture3EnabledElement;
import com.calnedor.inventor.elements.SoTextureCombinerElement;
import com.calnedor.inventor.elements.SoTextureCoordinate3Element;
import com.calnedor.inventor.elements.SoTextureCoordinateBindingElement;
import com.calnedor.inventor.elements.SoTextureCoordinateElement;
import com.calnedor.inventor.elements.SoTextureCubeMapEnabledElement;
import com.calnedor.inventor.elements.SoTextureEnabledElement;
import com.calnedor.inventor.elements.SoTextureImage3Element;
import com.calnedor.inventor.elements.SoTextureImageElement;
import com.calnedor.inventor.elements.SoTextureImageElementBase;
import com.calnedor.inventor.elements.SoTextureMatrixElement;
import com.calnedor.inventor.elements.SoTextureNameElement;
import com.calnedor.inventor.elements.SoTextureOverrideElement;
import com.calnedor.inventor.elements.SoTextureQualityElement;
import com.calnedor.inventor.elements.SoTextureSendingEnabledElement;
import com.calnedor.inventor.elements.SoTextureTransformElement;
import com.calnedor.inventor.elements.SoTextureUnitElement;
import com.calnedor.inventor.elements.SoTransparencyTypeElement;
import com.calnedor.inventor.elements.SoUniformShaderParameterElement;
import com.calnedor.inventor.elements.SoUnitsElement;
import com.calnedor.inventor.elements.SoVertexFlagElement;
import com.calnedor.inventor.elements.SoVertexShaderParameterElement;
import com.calnedor.inventor.elements.SoViewVolumeElement;
import com.calnedor.inventor.elements.SoViewingMatrixElement;
import com.calnedor.inventor.elements.SoViewportRegionElement;
import com.calnedor.inventor.engines.SoBoolOperation;
import com.calnedor.inventor.engines.SoCalculator;
import com.calnedor.inventor.engines.SoComposeMatrix;
import com.calnedor.inventor.engines.SoComposeRotation;
import com.calnedor.inventor.engines.SoComposeRotationFromTo;
import com.calnedor.inventor.engines.SoComposeVec2f;
import com.calnedor.inventor.engines.SoComposeVec2i32;
import com.calnedor.inventor.engines.SoComposeVec2s;
import com.calnedor.inventor.engines.SoComposeVec3f;
import com.calnedor.inventor.engines.SoComposeVec4f;
import com.calnedor.inventor.engines.SoComputeBoundingBox;
import com.calnedor.inventor.engines.SoConcatenate;
import com.calnedor.inventor.engines.SoCounter;
import com.calnedor.inventor.engines.SoDecomposeMatrix;
import com.calnedor.inventor.engines.SoDecomposeRotation;
import com.calnedor.inventor.engines.SoDecomposeVec2f;
import com.calnedor.inventor.engines.SoDecomposeVec2i32;
import com.calnedor.inventor.engines.SoDecomposeVec2s;
import com.calnedor.inventor.engines.SoDecomposeVec3f;
import com.calnedor.inventor.engines.SoDecomposeVec4f;
import com.calnedor.inventor.engines.SoElapsedTime;
import com.calnedor.inventor.engines.SoEngine;
import com.calnedor.inventor.engines.SoGate;
import com.calnedor.inventor.engines.SoInterpolate;
import com.calnedor.inventor.engines.SoInterpolateFloat;
import com.calnedor.inventor.engines.SoInterpolateRotation;
import com.calnedor.inventor.engines.SoInterpolateVec2f;
import com.calnedor.inventor.engines.SoInterpolateVec3f;
import com.calnedor.inventor.engines.SoInterpolateVec4f;
import com.calnedor.inventor.engines.SoOnOff;
import com.calnedor.inventor.engines.SoOneShot;
import com.calnedor.inventor.engines.SoSelectOne;
import com.calnedor.inventor.engines.SoTimeCounter;
import com.calnedor.inventor.engines.SoTrackFollower;
import com.calnedor.inventor.engines.SoTransformVec3f;
import com.calnedor.inventor.engines.SoTriggerAny;
import com.calnedor.inventor.errors.SoDebugError;
import com.calnedor.inventor.errors.SoError;
import com.calnedor.inventor.errors.SoErrorStack;
import com.calnedor.inventor.errors.SoGLError;
import com.calnedor.inventor.errors.SoInternalError;
import com.calnedor.inventor.errors.SoMemoryError;
import com.calnedor.inventor.errors.SoReadError;
import com.calnedor.inventor.events.SoButtonEvent;
import com.calnedor.inventor.events.SoControllerButtonEvent;
import com.calnedor.inventor.events.SoEvent;
import com.calnedor.inventor.events.SoKeyboardEvent;
import com.calnedor.inventor.events.SoLocation2Event;
import com.calnedor.inventor.events.SoMotion3Event;
import com.calnedor.inventor.events.SoMouseButtonEvent;
import com.calnedor.inventor.events.SoMouseWheelEvent;
import com.calnedor.inventor.events.SoSpaceballButtonEvent;
import com.calnedor.inventor.events.SoTrackerEvent;
import com.calnedor.inventor.fields.SoField;
import com.calnedor.inventor.fields.SoFieldContainer;
import com.calnedor.inventor.fields.SoMFBitMask;
import com.calnedor.inventor.fields.SoMFBool;
import com.calnedor.inventor.fields.SoMFBufferObject;
import com.calnedor.inventor.fields.SoMFColor;
import com.calnedor.inventor.fields.SoMFColorRGBA;
import com.calnedor.inventor.fields.SoMFDouble;
import com.calnedor.inventor.fields.SoMFEngine;
import com.calnedor.inventor.fields.SoMFEnum;
import com.calnedor.inventor.fields.SoMFFieldContainer;
import com.calnedor.inventor.fields.SoMFFilePathString;
import com.calnedor.inventor.fields.SoMFFloat;
import com.calnedor.inventor.fields.SoMFInstanceParameter;
import com.calnedor.inventor.fields.SoMFInt32;
import com.calnedor.inventor.fields.SoMFInt64;
import com.calnedor.inventor.fields.SoMFMatrix;
import com.calnedor.inventor.fields.SoMFName;
import com.calnedor.inventor.fields.SoMFNode;
import com.calnedor.inventor.fields.SoMFPath;
import com.calnedor.inventor.fields.SoMFPlane;
import com.calnedor.inventor.fields.SoMFRotation;
import com.calnedor.inventor.fields.SoMFShort;
import com.calnedor.inventor.fields.SoMFString;
import com.calnedor.inventor.fields.SoMFTime;
import com.calnedor.inventor.fields.SoMFUByte;
import com.calnedor.inventor.fields.SoMFUInt32;
import com.calnedor.inventor.fields.SoMFUShort;
import com.calnedor.inventor.fields.SoMFUniformShaderParameter;
import com.calnedor.inventor.fields.SoMFVec2FilePathString;
import com.calnedor.inventor.fields.SoMFVec2String;
import com.calnedor.inventor.fields.SoMFVec2d;
import com.calnedor.inventor.fields.SoMFVec2f;
import com.calnedor.inventor.fields.SoMFVec2i32;
import com.calnedor.inventor.fields.SoMFVec2s;
import com.calnedor.inventor.fields.SoMFVec3d;
import com.calnedor.inventor.fields.SoMFVec3f;
import com.calnedor.inventor.fields.SoMFVec3i32;
import com.calnedor.inventor.fields.SoMFVec3s;
import com.calnedor.inventor.fields.SoMFVec4b;
import com.calnedor.inventor.fields.SoMFVec4f;
import com.calnedor.inventor.fields.SoMFVec4i32;
import com.calnedor.inventor.fields.SoMFVec4s;
import com.calnedor.inventor.fields.SoMFVec4ub;
import com.calnedor.inventor.fields.SoMFVec4ui32;
import com.calnedor.inventor.fields.SoMFVec4us;
import com.calnedor.inventor.fields.SoMField;
import com.calnedor.inventor.fields.SoSFArray;
import com.calnedor.inventor.fields.SoSFArray2D;
import com.calnedor.inventor.fields.SoSFArray3D;
import com.calnedor.inventor.fields.SoSFBitMask;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFBox2f;
import com.calnedor.inventor.fields.SoSFBox3f;
import com.calnedor.inventor.fields.SoSFBox3i32;
import com.calnedor.inventor.fields.SoSFBox3s;
import com.calnedor.inventor.fields.SoSFBox4i32;
import com.calnedor.inventor.fields.SoSFBufferObject;
import com.calnedor.inventor.fields.SoSFColor;
import com.calnedor.inventor.fields.SoSFColorRGBA;
import com.calnedor.inventor.fields.SoSFDouble;
import com.calnedor.inventor.fields.SoSFEngine;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFieldContainer;
import com.calnedor.inventor.fields.SoSFFilePathString;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFImage;
import com.calnedor.inventor.fields.SoSFImage3;
import com.calnedor.inventor.fields.SoSFInt32;
import com.calnedor.inventor.fields.SoSFInt64;
import com.calnedor.inventor.fields.SoSFMaterial;
import com.calnedor.inventor.fields.SoSFMatrix;
import com.calnedor.inventor.fields.SoSFMemObj;
import com.calnedor.inventor.fields.SoSFName;
import com.calnedor.inventor.fields.SoSFNode;
import com.calnedor.inventor.fields.SoSFPath;
import com.calnedor.inventor.fields.SoSFPlane;
import com.calnedor.inventor.fields.SoSFRotation;
import com.calnedor.inventor.fields.SoSFShort;
import com.calnedor.inventor.fields.SoSFString;
import com.calnedor.inventor.fields.SoSFTime;
import com.calnedor.inventor.fields.SoSFTrigger;
import com.calnedor.inventor.fields.SoSFUByte;
import com.calnedor.inventor.fields.SoSFUInt32;
import com.calnedor.inventor.fields.SoSFUShort;
import com.calnedor.inventor.fields.SoSFVec2d;
import com.calnedor.inventor.fields.SoSFVec2f;
import com.calnedor.inventor.fields.SoSFVec2i32;
import com.calnedor.inventor.fields.SoSFVec2s;
import com.calnedor.inventor.fields.SoSFVec3d;
import com.calnedor.inventor.fields.SoSFVec3f;
import com.calnedor.inventor.fields.SoSFVec3i32;
import com.calnedor.inventor.fields.SoSFVec4f;
import com.calnedor.inventor.fields.SoSFVec4i32;
import com.calnedor.inventor.fields.SoSField;
import com.calnedor.inventor.geo.SoGeoCoordinate;
import com.calnedor.inventor.geo.SoGeoElevationGrid;
import com.calnedor.inventor.geo.SoGeoLOD;
import com.calnedor.inventor.geo.SoGeoLocation;
import com.calnedor.inventor.geo.SoGeoOrigin;
import com.calnedor.inventor.geo.SoGeoRender;
import com.calnedor.inventor.geo.SoVRMLGeoCoordinate;
import com.calnedor.inventor.geo.SoVRMLGeoElevationGrid;
import com.calnedor.inventor.geo.SoVRMLGeoLOD;
import com.calnedor.inventor.geo.SoVRMLGeoLocation;
import com.calnedor.inventor.geo.SoVRMLGeoOrigin;
import com.calnedor.inventor.geo.SoVRMLGeoTouchSensor;
import com.calnedor.inventor.geo.SoVRMLGeoViewpoint;
import com.calnedor.inventor.gestures.events.SoDoubleTapGestureEvent;
import com.calnedor.inventor.gestures.events.SoGestureEvent;
import com.calnedor.inventor.gestures.events.SoLongTapGestureEvent;
import com.calnedor.inventor.gestures.events.SoRotateGestureEvent;
import com.calnedor.inventor.gestures.events.SoScaleGestureEvent;
import com.calnedor.inventor.gui.view.PoBaseView;
import com.calnedor.inventor.gui.view.PoSceneView;
import com.calnedor.inventor.gui.view.PoToVRML2Action;
import com.calnedor.inventor.gui.view.PoView;
import com.calnedor.inventor.image.SoBMPImageRW;
import com.calnedor.inventor.image.SoDDSImageRW;
import com.calnedor.inventor.image.SoGIFImageRW;
import com.calnedor.inventor.image.SoHDRImageRW;
import com.calnedor.inventor.image.SoJP2ImageRW;
import com.calnedor.inventor.image.SoJPEGImageRW;
import com.calnedor.inventor.image.SoPNGImageRW;
import com.calnedor.inventor.image.SoPSImageRW;
import com.calnedor.inventor.image.SoRasterImageFile;
import com.calnedor.inventor.image.SoRasterImageIO;
import com.calnedor.inventor.image.SoRasterImageRW;
import com.calnedor.inventor.image.SoSGIRGBImageRW;
import com.calnedor.inventor.image.SoTIFFImageRW;
import com.calnedor.inventor.io.stl.SoSTLInputReader;
import com.calnedor.inventor.io.stl.SoSTLWriteAction;
import com.calnedor.inventor.manips.SoCenterballManip;
import com.calnedor.inventor.manips.SoClipPlaneManip;
import com.calnedor.inventor.manips.SoDirectionalLightManip;
import com.calnedor.inventor.manips.SoHandleBoxManip;
import com.calnedor.inventor.manips.SoJackManip;
import com.calnedor.inventor.manips.SoPointLightManip;
import com.calnedor.inventor.manips.SoSpotLightManip;
import com.calnedor.inventor.manips.SoTabBoxManip;
import com.calnedor.inventor.manips.SoTrackballManip;
import com.calnedor.inventor.manips.SoTransformBoxManip;
import com.calnedor.inventor.manips.SoTransformManip;
import com.calnedor.inventor.manips.SoTransformerManip;
import com.calnedor.inventor.misc.SoBase;
import com.calnedor.inventor.nodekits.SoAppearanceKit;
import com.calnedor.inventor.nodekits.SoBaseKit;
import com.calnedor.inventor.nodekits.SoCameraKit;
import com.calnedor.inventor.nodekits.SoInteractionKit;
import com.calnedor.inventor.nodekits.SoLightKit;
import com.calnedor.inventor.nodekits.SoNodeKitListPart;
import com.calnedor.inventor.nodekits.SoSceneKit;
import com.calnedor.inventor.nodekits.SoSeparatorKit;
import com.calnedor.inventor.nodekits.SoShapeKit;
import com.calnedor.inventor.nodekits.SoWrapperKit;
import com.calnedor.inventor.nodes.SoAlgebraicCone;
import com.calnedor.inventor.nodes.SoAlgebraicCylinder;
import com.calnedor.inventor.nodes.SoAlgebraicShape;
import com.calnedor.inventor.nodes.SoAlgebraicSphere;
import com.calnedor.inventor.nodes.SoAnnoText3;
import com.calnedor.inventor.nodes.SoAnnoText3Property;
import com.calnedor.inventor.nodes.SoAnnotation;
import com.calnedor.inventor.nodes.SoAntiSquish;
import com.calnedor.inventor.nodes.SoArray;
import com.calnedor.inventor.nodes.SoAsciiText;
import com.calnedor.inventor.nodes.SoBBox;
import com.calnedor.inventor.nodes.SoBackground;
import com.calnedor.inventor.nodes.SoBaseColor;
import com.calnedor.inventor.nodes.SoBaseExtrusion;
import com.calnedor.inventor.nodes.SoBevelProperty;
import com.calnedor.inventor.nodes.SoBillboard;
import com.calnedor.inventor.nodes.SoBlinker;
import com.calnedor.inventor.nodes.SoBufferedShape;
import com.calnedor.inventor.nodes.SoCSGShape;
import com.calnedor.inventor.nodes.SoCallback;
import com.calnedor.inventor.nodes.SoCamera;
import com.calnedor.inventor.nodes.SoCircularExtrusion;
import com.calnedor.inventor.nodes.SoClipPlane;
import com.calnedor.inventor.nodes.SoColorIndex;
import com.calnedor.inventor.nodes.SoColorMap;
import com.calnedor.inventor.nodes.SoComplexity;
import com.calnedor.inventor.nodes.SoCone;
import com.calnedor.inventor.nodes.SoCoordinate3;
import com.calnedor.inventor.nodes.SoCoordinate4;
import com.calnedor.inventor.nodes.SoCube;
import com.calnedor.inventor.nodes.SoCylinder;
import com.calnedor.inventor.nodes.SoDepthBuffer;
import com.calnedor.inventor.nodes.SoDepthOffset;
import com.calnedor.inventor.nodes.SoDirectionalLight;
import com.calnedor.inventor.nodes.SoDrawStyle;
import com.calnedor.inventor.nodes.SoEdgeFlag;
import com.calnedor.inventor.nodes.SoEnvironment;
import com.calnedor.inventor.nodes.SoEventCallback;
import com.calnedor.inventor.nodes.SoExtSelection;
import com.calnedor.inventor.nodes.SoExtTexture2;
import com.calnedor.inventor.nodes.SoExtrusion;
import com.calnedor.inventor.nodes.SoFaceSet;
import com.calnedor.inventor.nodes.SoFile;
import com.calnedor.inventor.nodes.SoFont;
import com.calnedor.inventor.nodes.SoFontStyle;
import com.calnedor.inventor.nodes.SoFragmentShader;
import com.calnedor.inventor.nodes.SoFrontBufferGroup;
import com.calnedor.inventor.nodes.SoFullSceneAntialiasing;
import com.calnedor.inventor.nodes.SoGeoProjection;
import com.calnedor.inventor.nodes.SoGeometryShader;
import com.calnedor.inventor.nodes.SoGradientBackground;
import com.calnedor.inventor.nodes.SoGroup;
import com.calnedor.inventor.nodes.SoImage;
import com.calnedor.inventor.nodes.SoImageBackground;
import com.calnedor.inventor.nodes.SoIndexedFaceSet;
import com.calnedor.inventor.nodes.SoIndexedLineSet;
import com.calnedor.inventor.nodes.SoIndexedMarkerSet;
import com.calnedor.inventor.nodes.SoIndexedNurbsCurve;
import com.calnedor.inventor.nodes.SoIndexedNurbsSurface;
import com.calnedor.inventor.nodes.SoIndexedPointSet;
import com.calnedor.inventor.nodes.SoIndexedQuadMesh;
import com.calnedor.inventor.nodes.SoIndexedShape;
import com.calnedor.inventor.nodes.SoIndexedTexture2;
import com.calnedor.inventor.nodes.SoIndexedTriangleFanSet;
import com.calnedor.inventor.nodes.SoIndexedTriangleSet;
import com.calnedor.inventor.nodes.SoIndexedTriangleStripSet;
import com.calnedor.inventor.nodes.SoInfo;
import com.calnedor.inventor.nodes.SoInstanceParameter;
import com.calnedor.inventor.nodes.SoInteractiveComplexity;
import com.calnedor.inventor.nodes.SoInteractiveSwitch;
import com.calnedor.inventor.nodes.SoLOD;
import com.calnedor.inventor.nodes.SoLabel;
import com.calnedor.inventor.nodes.SoLevelOfDetail;
import com.calnedor.inventor.nodes.SoLevelOfSimplification;
import com.calnedor.inventor.nodes.SoLight;
import com.calnedor.inventor.nodes.SoLightModel;
import com.calnedor.inventor.nodes.SoLineSet;
import com.calnedor.inventor.nodes.SoLinearProfile;
import com.calnedor.inventor.nodes.SoLocateHighlight;
import com.calnedor.inventor.nodes.SoMarker;
import com.calnedor.inventor.nodes.SoMarkerSet;
import com.calnedor.inventor.nodes.SoMaterial;
import com.calnedor.inventor.nodes.SoMaterialBinding;
import com.calnedor.inventor.nodes.SoMatrixTransform;
import com.calnedor.inventor.nodes.SoMultiPathSwitch;
import com.calnedor.inventor.nodes.SoMultiSwitch;
import com.calnedor.inventor.nodes.SoMultipleCopy;
import com.calnedor.inventor.nodes.SoMultipleInstance;
import com.calnedor.inventor.nodes.SoMultipleInstanceBase;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.inventor.nodes.SoNonIndexedShape;
import com.calnedor.inventor.nodes.SoNormal;
import com.calnedor.inventor.nodes.SoNormalBinding;
import com.calnedor.inventor.nodes.SoNurbsBoundary;
import com.calnedor.inventor.nodes.SoNurbsCurve;
import com.calnedor.inventor.nodes.SoNurbsGroup;
import com.calnedor.inventor.nodes.SoNurbsProfile;
import com.calnedor.inventor.nodes.SoNurbsProperty;
import com.calnedor.inventor.nodes.SoNurbsSurface;
import com.calnedor.inventor.nodes.SoOcclusionCulling;
import com.calnedor.inventor.nodes.SoOctreeOrdering;
import com.calnedor.inventor.nodes.SoOrthographicCamera;
import com.calnedor.inventor.nodes.SoPackedColor;
import com.calnedor.inventor.nodes.SoPathSwitch;
import com.calnedor.inventor.nodes.SoPattern;
import com.calnedor.inventor.nodes.SoPendulum;
import com.calnedor.inventor.nodes.SoPerspectiveCamera;
import com.calnedor.inventor.nodes.SoPickStyle;
import com.calnedor.inventor.nodes.SoPointLight;
import com.calnedor.inventor.nodes.SoPointSet;
import com.calnedor.inventor.nodes.SoPolygonOffset;
import com.calnedor.inventor.nodes.SoProfile;
import com.calnedor.inventor.nodes.SoProfileCoordinate2;
import com.calnedor.inventor.nodes.SoProfileCoordinate3;
import com.calnedor.inventor.nodes.SoProjection;
import com.calnedor.inventor.nodes.SoQuadMesh;
import com.calnedor.inventor.nodes.SoRenderList;
import com.calnedor.inventor.nodes.SoRenderToTarget;
import com.calnedor.inventor.nodes.SoRenderToTextureProperty;
import com.calnedor.inventor.nodes.SoResetTransform;
import com.calnedor.inventor.nodes.SoRotation;
import com.calnedor.inventor.nodes.SoRotationXYZ;
import com.calnedor.inventor.nodes.SoRotor;
import com.calnedor.inventor.nodes.SoScale;
import com.calnedor.inventor.nodes.SoSelection;
import com.calnedor.inventor.nodes.SoSeparator;
import com.calnedor.inventor.nodes.SoShaderObject;
import com.calnedor.inventor.nodes.SoShaderParameter;
import com.calnedor.inventor.nodes.SoShaderParameter1f;
import com.calnedor.inventor.nodes.SoShaderParameter1i;
import com.calnedor.inventor.nodes.SoShaderParameter2f;
import com.calnedor.inventor.nodes.SoShaderParameter2i;
import com.calnedor.inventor.nodes.SoShaderParameter3f;
import com.calnedor.inventor.nodes.SoShaderParameter3i;
import com.calnedor.inventor.nodes.SoShaderParameter4f;
import com.calnedor.inventor.nodes.SoShaderParameter4i;
import com.calnedor.inventor.nodes.SoShaderParameterArray1f;
import com.calnedor.inventor.nodes.SoShaderParameterArray1i;
import com.calnedor.inventor.nodes.SoShaderParameterArray2f;
import com.calnedor.inventor.nodes.SoShaderParameterArray2i;
import com.calnedor.inventor.nodes.SoShaderParameterArray3f;
import com.calnedor.inventor.nodes.SoShaderParameterArray3i;
import com.calnedor.inventor.nodes.SoShaderParameterArray4f;
import com.calnedor.inventor.nodes.SoShaderParameterArray4i;
import com.calnedor.inventor.nodes.SoShaderParameterBufferObject;
import com.calnedor.inventor.nodes.SoShaderParameterMatrix;
import com.calnedor.inventor.nodes.SoShaderParameterMatrixArray;
import com.calnedor.inventor.nodes.SoShaderParameterStruct;
import com.calnedor.inventor.nodes.SoShaderProgram;
import com.calnedor.inventor.nodes.SoShaderStateMatrixParameter;
import com.calnedor.inventor.nodes.SoShadowGroup;
import com.calnedor.inventor.nodes.SoShadowStyle;
import com.calnedor.inventor.nodes.SoShape;
import com.calnedor.inventor.nodes.SoShapeHints;
import com.calnedor.inventor.nodes.SoShuttle;
import com.calnedor.inventor.nodes.SoSphere;
import com.calnedor.inventor.nodes.SoSpotLight;
import com.calnedor.inventor.nodes.SoStereoCamera;
import com.calnedor.inventor.nodes.SoSurroundScale;
import com.calnedor.inventor.nodes.SoSwitch;
import com.calnedor.inventor.nodes.SoTessellationControlShader;
import com.calnedor.inventor.nodes.SoTessellationEvaluationShader;
import com.calnedor.inventor.nodes.SoText2;
import com.calnedor.inventor.nodes.SoText3;
import com.calnedor.inventor.nodes.SoTextProperty;
import com.calnedor.inventor.nodes.SoTexture;
import com.calnedor.inventor.nodes.SoTexture2;
import com.calnedor.inventor.nodes.SoTexture2Transform;
import com.calnedor.inventor.nodes.SoTexture3;
import com.calnedor.inventor.nodes.SoTexture3Transform;
import com.calnedor.inventor.nodes.SoTextureCombiner;
import com.calnedor.inventor.nodes.SoTextureCoordinate2;
import com.calnedor.inventor.nodes.SoTextureCoordinate3;
import com.calnedor.inventor.nodes.SoTextureCoordinateBinding;
import com.calnedor.inventor.nodes.SoTextureCoordinateDefault;
import com.calnedor.inventor.nodes.SoTextureCoordinateEnvironment;
import com.calnedor.inventor.nodes.SoTextureCoordinateFunction;
import com.calnedor.inventor.nodes.SoTextureCoordinateNormalMap;
import com.calnedor.inventor.nodes.SoTextureCoordinateObject;
import com.calnedor.inventor.nodes.SoTextureCoordinatePlane;
import com.calnedor.inventor.nodes.SoTextureCoordinateReflectionMap;
import com.calnedor.inventor.nodes.SoTextureCubeMap;
import com.calnedor.inventor.nodes.SoTextureMatrix;
import com.calnedor.inventor.nodes.SoTextureUnit;
import com.calnedor.inventor.nodes.SoTransform;
import com.calnedor.inventor.nodes.SoTransformProjection;
import com.calnedor.inventor.nodes.SoTransformSeparator;
import com.calnedor.inventor.nodes.SoTransformation;
import com.calnedor.inventor.nodes.SoTranslation;
import com.calnedor.inventor.nodes.SoTransparencyType;
import com.calnedor.inventor.nodes.SoTriangleSet;
import com.calnedor.inventor.nodes.SoTriangleStripSet;
import com.calnedor.inventor.nodes.SoUniformShaderParameter;
import com.calnedor.inventor.nodes.SoUnits;
import com.calnedor.inventor.nodes.SoValueOrdering;
import com.calnedor.inventor.nodes.SoVertexAttribFeedback;
import com.calnedor.inventor.nodes.SoVertexFlag;
import com.calnedor.inventor.nodes.SoVertexProperty;
import com.calnedor.inventor.nodes.SoVertexShader;
import com.calnedor.inventor.nodes.SoVertexShaderParameter;
import com.calnedor.inventor.nodes.SoVertexShaderParameter1f;
import com.calnedor.inventor.nodes.SoVertexShaderParameter1s;
import com.calnedor.inventor.nodes.SoVertexShaderParameter2f;
import com.calnedor.inventor.nodes.SoVertexShaderParameter2s;
import com.calnedor.inventor.nodes.SoVertexShaderParameter3f;
import com.calnedor.inventor.nodes.SoVertexShaderParameter3s;
import com.calnedor.inventor.nodes.SoVertexShaderParameter4b;
import com.calnedor.inventor.nodes.SoVertexShaderParameter4f;
import com.calnedor.inventor.nodes.SoVertexShaderParameter4i;
import com.calnedor.inventor.nodes.SoVertexShaderParameter4s;
import com.calnedor.inventor.nodes.SoVertexShaderParameter4ub;
import com.calnedor.inventor.nodes.SoVertexShaderParameter4ui;
import com.calnedor.inventor.nodes.SoVertexShaderParameter4us;
import com.calnedor.inventor.nodes.SoVertexShaderParameterBufferObject;
import com.calnedor.inventor.nodes.SoVertexShaderParameterMatrix;
import com.calnedor.inventor.nodes.SoVertexShape;
import com.calnedor.inventor.nodes.SoViewport;
import com.calnedor.inventor.nodes.SoViewportClipping;
import com.calnedor.inventor.nodes.SoWWWAnchor;
import com.calnedor.inventor.nodes.SoWWWInline;
import com.calnedor.inventor.touch.events.SoTouchEvent;
import com.calnedor.inventor.vrmlnodes.SoVRMLAnchor;
import com.calnedor.inventor.vrmlnodes.SoVRMLAppearance;
import com.calnedor.inventor.vrmlnodes.SoVRMLArc2D;
import com.calnedor.inventor.vrmlnodes.SoVRMLArcClose2D;
import com.calnedor.inventor.vrmlnodes.SoVRMLAudioClip;
import com.calnedor.inventor.vrmlnodes.SoVRMLBackground;
import com.calnedor.inventor.vrmlnodes.SoVRMLBillboard;
import com.calnedor.inventor.vrmlnodes.SoVRMLBooleanFilter;
import com.calnedor.inventor.vrmlnodes.SoVRMLBooleanSequencer;
import com.calnedor.inventor.vrmlnodes.SoVRMLBooleanToggle;
import com.calnedor.inventor.vrmlnodes.SoVRMLBooleanTrigger;
import com.calnedor.inventor.vrmlnodes.SoVRMLBox;
import com.calnedor.inventor.vrmlnodes.SoVRMLCircle2D;
import com.calnedor.inventor.vrmlnodes.SoVRMLCollision;
import com.calnedor.inventor.vrmlnodes.SoVRMLColor;
import com.calnedor.inventor.vrmlnodes.SoVRMLColorInterpolator;
import com.calnedor.inventor.vrmlnodes.SoVRMLColorRGBA;
import com.calnedor.inventor.vrmlnodes.SoVRMLCone;
import com.calnedor.inventor.vrmlnodes.SoVRMLCoordinate;
import com.calnedor.inventor.vrmlnodes.SoVRMLCoordinateInterpolator;
import com.calnedor.inventor.vrmlnodes.SoVRMLCoordinateInterpolator2D;
import com.calnedor.inventor.vrmlnodes.SoVRMLCylinder;
import com.calnedor.inventor.vrmlnodes.SoVRMLCylinderSensor;
import com.calnedor.inventor.vrmlnodes.SoVRMLDirectionalLight;
import com.calnedor.inventor.vrmlnodes.SoVRMLDisk2D;
import com.calnedor.inventor.vrmlnodes.SoVRMLEXTERNPROTODef;
import com.calnedor.inventor.vrmlnodes.SoVRMLEXTERNPROTOField;
import com.calnedor.inventor.vrmlnodes.SoVRMLEXTERNPROTOInstance;
import com.calnedor.inventor.vrmlnodes.SoVRMLElevationGrid;
import com.calnedor.inventor.vrmlnodes.SoVRMLExtrusion;
import com.calnedor.inventor.vrmlnodes.SoVRMLFillProperties;
import com.calnedor.inventor.vrmlnodes.SoVRMLFog;
import com.calnedor.inventor.vrmlnodes.SoVRMLFontStyle;
import com.calnedor.inventor.vrmlnodes.SoVRMLGeometry;
import com.calnedor.inventor.vrmlnodes.SoVRMLGridShape;
import com.calnedor.inventor.vrmlnodes.SoVRMLGroup;
import com.calnedor.inventor.vrmlnodes.SoVRMLImageTexture;
import com.calnedor.inventor.vrmlnodes.SoVRMLIndexedFaceSet;
import com.calnedor.inventor.vrmlnodes.SoVRMLIndexedLine;
import com.calnedor.inventor.vrmlnodes.SoVRMLIndexedLineSet;
import com.calnedor.inventor.vrmlnodes.SoVRMLIndexedShape;
import com.calnedor.inventor.vrmlnodes.SoVRMLIndexedTriangleFanSet;
import com.calnedor.inventor.vrmlnodes.SoVRMLIndexedTriangleSet;
import com.calnedor.inventor.vrmlnodes.SoVRMLIndexedTriangleStripSet;
import com.calnedor.inventor.vrmlnodes.SoVRMLInline;
import com.calnedor.inventor.vrmlnodes.SoVRMLIntegerSequencer;
import com.calnedor.inventor.vrmlnodes.SoVRMLIntegerTrigger;
import com.calnedor.inventor.vrmlnodes.SoVRMLInterpolator;
import com.calnedor.inventor.vrmlnodes.SoVRMLKeySensor;
import com.calnedor.inventor.vrmlnodes.SoVRMLLOD;
import com.calnedor.inventor.vrmlnodes.SoVRMLLight;
import com.calnedor.inventor.vrmlnodes.SoVRMLLineProperties;
import com.calnedor.inventor.vrmlnodes.SoVRMLLineSet;
import com.calnedor.inventor.vrmlnodes.SoVRMLLoadSensor;
import com.calnedor.inventor.vrmlnodes.SoVRMLMaterial;
import com.calnedor.inventor.vrmlnodes.SoVRMLMetadataDouble;
import com.calnedor.inventor.vrmlnodes.SoVRMLMetadataFloat;
import com.calnedor.inventor.vrmlnodes.SoVRMLMetadataInteger;
import com.calnedor.inventor.vrmlnodes.SoVRMLMetadataObject;
import com.calnedor.inventor.vrmlnodes.SoVRMLMetadataSet;
import com.calnedor.inventor.vrmlnodes.SoVRMLMetadataString;
import com.calnedor.inventor.vrmlnodes.SoVRMLMovieTexture;
import com.calnedor.inventor.vrmlnodes.SoVRMLMultiTexture;
import com.calnedor.inventor.vrmlnodes.SoVRMLMultiTextureCoordinate;
import com.calnedor.inventor.vrmlnodes.SoVRMLMultiTextureTransform;
import com.calnedor.inventor.vrmlnodes.SoVRMLNavigationInfo;
import com.calnedor.inventor.vrmlnodes.SoVRMLNode;
import com.calnedor.inventor.vrmlnodes.SoVRMLNormal;
import com.calnedor.inventor.vrmlnodes.SoVRMLNormalInterpolator;
import com.calnedor.inventor.vrmlnodes.SoVRMLOrientationInterpolator;
import com.calnedor.inventor.vrmlnodes.SoVRMLPROTODef;
import com.calnedor.inventor.vrmlnodes.SoVRMLPROTOField;
import com.calnedor.inventor.vrmlnodes.SoVRMLPROTOInstance;
import com.calnedor.inventor.vrmlnodes.SoVRMLParent;
import com.calnedor.inventor.vrmlnodes.SoVRMLPixelTexture;
import com.calnedor.inventor.vrmlnodes.SoVRMLPlaneSensor;
import com.calnedor.inventor.vrmlnodes.SoVRMLPointLight;
import com.calnedor.inventor.vrmlnodes.SoVRMLPointSet;
import com.calnedor.inventor.vrmlnodes.SoVRMLPolyline2D;
import com.calnedor.inventor.vrmlnodes.SoVRMLPolypoint2D;
import com.calnedor.inventor.vrmlnodes.SoVRMLPositionInterpolator;
import com.calnedor.inventor.vrmlnodes.SoVRMLPositionInterpolator2D;
import com.calnedor.inventor.vrmlnodes.SoVRMLProximitySensor;
import com.calnedor.inventor.vrmlnodes.SoVRMLRectangle2D;
import com.calnedor.inventor.vrmlnodes.SoVRMLScalarInterpolator;
import com.calnedor.inventor.vrmlnodes.SoVRMLScript;
import com.calnedor.inventor.vrmlnodes.SoVRMLShape;
import com.calnedor.inventor.vrmlnodes.SoVRMLSound;
import com.calnedor.inventor.vrmlnodes.SoVRMLSphere;
import com.calnedor.inventor.vrmlnodes.SoVRMLSphereSensor;
import com.calnedor.inventor.vrmlnodes.SoVRMLSpotLight;
import com.calnedor.inventor.vrmlnodes.SoVRMLStaticGroup;
import com.calnedor.inventor.vrmlnodes.SoVRMLStringSensor;
import com.calnedor.inventor.vrmlnodes.SoVRMLSwitch;
import com.calnedor.inventor.vrmlnodes.SoVRMLText;
import com.calnedor.inventor.vrmlnodes.SoVRMLTexture;
import com.calnedor.inventor.vrmlnodes.SoVRMLTextureBackground;
import com.calnedor.inventor.vrmlnodes.SoVRMLTextureCoordinate;
import com.calnedor.inventor.vrmlnodes.SoVRMLTextureCoordinateGenerator;
import com.calnedor.inventor.vrmlnodes.SoVRMLTextureTransform;
import com.calnedor.inventor.vrmlnodes.SoVRMLTimeSensor;
import com.calnedor.inventor.vrmlnodes.SoVRMLTimeTrigger;
import com.calnedor.inventor.vrmlnodes.SoVRMLTouchSensor;
import com.calnedor.inventor.vrmlnodes.SoVRMLTransform;
import com.calnedor.inventor.vrmlnodes.SoVRMLTriangle;
import com.calnedor.inventor.vrmlnodes.SoVRMLTriangleFanSet;
import com.calnedor.inventor.vrmlnodes.SoVRMLTriangleSet;
import com.calnedor.inventor.vrmlnodes.SoVRMLTriangleSet2D;
import com.calnedor.inventor.vrmlnodes.SoVRMLTriangleStripSet;
import com.calnedor.inventor.vrmlnodes.SoVRMLVertexLine;
import com.calnedor.inventor.vrmlnodes.SoVRMLVertexPoint;
import com.calnedor.inventor.vrmlnodes.SoVRMLVertexShape;
import com.calnedor.inventor.vrmlnodes.SoVRMLViewpoint;
import com.calnedor.inventor.vrmlnodes.SoVRMLVisibilitySensor;
import com.calnedor.inventor.vrmlnodes.SoVRMLWorldInfo;
import com.calnedor.ldm.actions.SoLdmValuationAction;
import com.calnedor.ldm.compressors.SoDataCompressor;
import com.calnedor.ldm.compressors.SoGzipDataCompressor;
import com.calnedor.ldm.compressors.SoJpegDataCompressor;
import com.calnedor.ldm.elements.SoDataCompositorElement;
import com.calnedor.ldm.elements.SoDataRangeElement;
import com.calnedor.ldm.elements.SoDataSetElement;
import com.calnedor.ldm.elements.SoDataSetIdElement;
import com.calnedor.ldm.elements.SoGeometryPriorityElement;
import com.calnedor.ldm.elements.SoROIElement;
import com.calnedor.ldm.elements.SoTimeHintsElement;
import com.calnedor.ldm.elements.SoTransferFunctionElement;
import com.calnedor.ldm.fields.SoSFLDMDataTransform;
import com.calnedor.ldm.fields.SoSFLDMResourceParameters;
import com.calnedor.ldm.manips.SoROIManip;
import com.calnedor.ldm.nodes.SoDataCompositor;
import com.calnedor.ldm.nodes.SoDataRange;
import com.calnedor.ldm.nodes.SoDataSet;
import com.calnedor.ldm.nodes.SoDataSetId;
import com.calnedor.ldm.nodes.SoGeometryPriority;
import com.calnedor.ldm.nodes.SoHardwareQuery;
import com.calnedor.ldm.nodes.SoLDMDataTransform;
import com.calnedor.ldm.nodes.SoLDMResourceParameters;
import com.calnedor.ldm.nodes.SoLdmShape;
import com.calnedor.ldm.nodes.SoMultiDataSeparator;
import com.calnedor.ldm.nodes.SoROI;
import com.calnedor.ldm.nodes.SoTimeHints;
import com.calnedor.ldm.nodes.SoTransferFunction;
import com.calnedor.ldm.readers.SoLDMReader;
import com.calnedor.ldm.readers.SoVRLdmFileBorderReader;
import com.calnedor.ldm.readers.SoVRLdmFileReader;
import com.calnedor.ldm.readers.SoVolumeReader;
import com.calnedor.ldm.tiles.SoCpuBufferAsyncBasicProperty;
import com.calnedor.ldm.tiles.SoCpuBufferBasicProperty;
import com.calnedor.ldm.tiles.SoCpuBufferBitSet;
import com.calnedor.ldm.tiles.SoCpuBufferCompressed;
import com.calnedor.ldm.tiles.SoCpuBufferFromVolumeReader;
import com.calnedor.ldm.tiles.SoCpuBufferUniform;
import com.calnedor.ldm.writers.SoVRLdmFileWriter;
import com.calnedor.ldm.writers.SoVolumeWriter;
import com.calnedor.meshviz.data.Po3DdataMaster;
import com.calnedor.meshviz.data.PoBaseStreamLine;
import com.calnedor.meshviz.data.PoCellEdges;
import com.calnedor.meshviz.data.PoCellFacets;
import com.calnedor.meshviz.data.PoCellIndices;
import com.calnedor.meshviz.data.PoCellShape;
import com.calnedor.meshviz.data.PoMesh;
import com.calnedor.meshviz.data.PoMesh2D;
import com.calnedor.meshviz.data.PoMesh2DVec;
import com.calnedor.meshviz.data.PoMesh3D;
import com.calnedor.meshviz.data.PoMesh3DVec;
import com.calnedor.meshviz.data.PoMesh3DVecCrossSection;
import com.calnedor.meshviz.data.PoMesh3DVecGridCrossSection;
import com.calnedor.meshviz.data.PoMeshContouring;
import com.calnedor.meshviz.data.PoMeshCrossContour;
import com.calnedor.meshviz.data.PoMeshCrossSection;
import com.calnedor.meshviz.data.PoMeshFilled;
import com.calnedor.meshviz.data.PoMeshLevelSurf;
import com.calnedor.meshviz.data.PoMeshLimit;
import com.calnedor.meshviz.data.PoMeshLines;
import com.calnedor.meshviz.data.PoMeshProbePoint;
import com.calnedor.meshviz.data.PoMeshSides;
import com.calnedor.meshviz.data.PoMeshSkeleton;
import com.calnedor.meshviz.data.PoMeshSkin;
import com.calnedor.meshviz.data.PoStreamLine;
import com.calnedor.meshviz.data.PoStreamLineMotion;
import com.calnedor.meshviz.data.PoStreamParticleMotion;
import com.calnedor.meshviz.data.PoStreamPointMotion;
import com.calnedor.meshviz.data.PoStreamSphereMotion;
import com.calnedor.meshviz.data.PoStreamSurface;
import com.calnedor.meshviz.data.PoStreamTadpoleMotion;
import com.calnedor.meshviz.elements.PoBevelEdgeElement;
import com.calnedor.meshviz.elements.PoCellFilterElement;
import com.calnedor.meshviz.elements.PoDataMappingElement;
import com.calnedor.meshviz.elements.PoDateFormatMappingElement;
import com.calnedor.meshviz.elements.PoDomainElement;
import com.calnedor.meshviz.elements.PoIsovaluesListElement;
import com.calnedor.meshviz.elements.PoLabelHintsElement;
import com.calnedor.meshviz.elements.PoMesh1DFilterElement;
import com.calnedor.meshviz.elements.PoMesh1DHintsElement;
import com.calnedor.meshviz.elements.PoMeshElement;
import com.calnedor.meshviz.elements.PoMiscTextAttrElement;
import com.calnedor.meshviz.elements.PoNumericDisplayFormatElement;
import com.calnedor.meshviz.elements.PoProfileElement;
import com.calnedor.meshviz.fields.PoSFCartesianGrid2D;
import com.calnedor.meshviz.fields.PoSFCartesianGrid3D;
import com.calnedor.meshviz.fields.PoSFHexahedronMesh3D;
import com.calnedor.meshviz.fields.PoSFIndexedMesh2D;
import com.calnedor.meshviz.fields.PoSFIndexedMesh3D;
import com.calnedor.meshviz.fields.PoSFIrregularMesh1D;
import com.calnedor.meshviz.fields.PoSFMesh;
import com.calnedor.meshviz.fields.PoSFParalCartesianGrid2D;
import com.calnedor.meshviz.fields.PoSFParalCartesianGrid3D;
import com.calnedor.meshviz.fields.PoSFPolarGrid2D;
import com.calnedor.meshviz.fields.PoSFQuadrangleMesh2D;
import com.calnedor.meshviz.fields.PoSFRegularCartesianGrid2D;
import com.calnedor.meshviz.fields.PoSFRegularCartesianGrid3D;
import com.calnedor.meshviz.fields.PoSFRegularMesh1D;
import com.calnedor.meshviz.fields.PoSFTetrahedronMesh3D;
import com.calnedor.meshviz.fields.PoSFTriangleMesh2D;
import com.calnedor.meshviz.graph.PoAngularAxis;
import com.calnedor.meshviz.graph.PoArrow;
import com.calnedor.meshviz.graph.PoArrow3;
import com.calnedor.meshviz.graph.PoAutoCubeAxis;
import com.calnedor.meshviz.graph.PoAutoValueLegend;
import com.calnedor.meshviz.graph.PoAxis;
import com.calnedor.meshviz.graph.PoBar;
import com.calnedor.meshviz.graph.PoBase;
import com.calnedor.meshviz.graph.PoBaseAxis;
import com.calnedor.meshviz.graph.PoBiErrorPointField;
import com.calnedor.meshviz.graph.PoCartesianAxis;
import com.calnedor.meshviz.graph.PoChart;
import com.calnedor.meshviz.graph.PoCircle;
import com.calnedor.meshviz.graph.PoCircle3;
import com.calnedor.meshviz.graph.PoCircle3CenterRadius;
import com.calnedor.meshviz.graph.PoCircle3ThreePoints;
import com.calnedor.meshviz.graph.PoCircleArc;
import com.calnedor.meshviz.graph.PoCircleArc3;
import com.calnedor.meshviz.graph.PoCircleArc3CtrPtAngle;
import com.calnedor.meshviz.graph.PoCircleArc3CtrTwoPts;
import com.calnedor.meshviz.graph.PoCircleArc3ThreePts;
import com.calnedor.meshviz.graph.PoCircleArcCtrPtAngle;
import com.calnedor.meshviz.graph.PoCircleArcCtrRadTwoAngle;
import com.calnedor.meshviz.graph.PoCircleArcCtrTwoPts;
import com.calnedor.meshviz.graph.PoCircleArcThreePts;
import com.calnedor.meshviz.graph.PoCircleCenterRadius;
import com.calnedor.meshviz.graph.PoCircleThreePoints;
import com.calnedor.meshviz.graph.PoConicBar;
import com.calnedor.meshviz.graph.PoCoordinateSystemAxis;
import com.calnedor.meshviz.graph.PoCurve;
import com.calnedor.meshviz.graph.PoCurve3;
import com.calnedor.meshviz.graph.PoCurveFilling;
import com.calnedor.meshviz.graph.PoCurveLine;
import com.calnedor.meshviz.graph.PoCylindricalBar;
import com.calnedor.meshviz.graph.PoErrorCurve;
import com.calnedor.meshviz.graph.PoErrorPointField;
import com.calnedor.meshviz.graph.PoGenAxis;
import com.calnedor.meshviz.graph.PoGeneralizedBar;
import com.calnedor.meshviz.graph.PoGeneralizedScatter;
import com.calnedor.meshviz.graph.PoGraphMaster;
import com.calnedor.meshviz.graph.PoGroup2Axis;
import com.calnedor.meshviz.graph.PoGroup3Axis3;
import com.calnedor.meshviz.graph.PoGroup4Axis;
import com.calnedor.meshviz.graph.PoGroup6Axis3;
import com.calnedor.meshviz.graph.PoHighLowClose;
import com.calnedor.meshviz.graph.PoHistogram;
import com.calnedor.meshviz.graph.PoItemLegend;
import com.calnedor.meshviz.graph.PoLabel;
import com.calnedor.meshviz.graph.PoLabelField;
import com.calnedor.meshviz.graph.PoLegend;
import com.calnedor.meshviz.graph.PoLinearAxis;
import com.calnedor.meshviz.graph.PoLinearBar;
import com.calnedor.meshviz.graph.PoLinearValueLegend;
import com.calnedor.meshviz.graph.PoLogAxis;
import com.calnedor.meshviz.graph.PoMultipleHistogram;
import com.calnedor.meshviz.graph.PoNonLinearValueLegend1;
import com.calnedor.meshviz.graph.PoNonLinearValueLegend2;
import com.calnedor.meshviz.graph.PoNonLinearValueLegend3;
import com.calnedor.meshviz.graph.PoParallelogram;
import com.calnedor.meshviz.graph.PoParallelogram3;
import com.calnedor.meshviz.graph.PoPieChart;
import com.calnedor.meshviz.graph.PoPieChart2D;
import com.calnedor.meshviz.graph.PoPieChart3D;
import com.calnedor.meshviz.graph.PoPieChartRep;
import com.calnedor.meshviz.graph.PoPointsFieldBars;
import com.calnedor.meshviz.graph.PoPolarAxis;
import com.calnedor.meshviz.graph.PoPolarLinAxis;
import com.calnedor.meshviz.graph.PoPolarLogAxis;
import com.calnedor.meshviz.graph.PoProfileBar;
import com.calnedor.meshviz.graph.PoRectangle;
import com.calnedor.meshviz.graph.PoRibbon;
import com.calnedor.meshviz.graph.PoScatter;
import com.calnedor.meshviz.graph.PoSingleHistogram;
import com.calnedor.meshviz.graph.PoTimeAxis;
import com.calnedor.meshviz.graph.PoTube;
import com.calnedor.meshviz.graph.PoValueLegend;
import com.calnedor.meshviz.graph.PoValuedMarkerField;
import com.calnedor.meshviz.nodes.PoBevelEdge;
import com.calnedor.meshviz.nodes.PoCartesianGrid2D;
import com.calnedor.meshviz.nodes.PoCartesianGrid3D;
import com.calnedor.meshviz.nodes.PoCellFilter;
import com.calnedor.meshviz.nodes.PoCircularProfile;
import com.calnedor.meshviz.nodes.PoCoordinateListFilter;
import com.calnedor.meshviz.nodes.PoDataMapping;
import com.calnedor.meshviz.nodes.PoDateFormatMapping;
import com.calnedor.meshviz.nodes.PoDomain;
import com.calnedor.meshviz.nodes.PoEllipticProfile;
import com.calnedor.meshviz.nodes.PoHexahedronMesh3D;
import com.calnedor.meshviz.nodes.PoIndexListFilter;
import com.calnedor.meshviz.nodes.PoIndexedMesh2D;
import com.calnedor.meshviz.nodes.PoIndexedMesh3D;
import com.calnedor.meshviz.nodes.PoIntervalCellFilter;
import com.calnedor.meshviz.nodes.PoIrregularMesh1D;
import com.calnedor.meshviz.nodes.PoIsovaluesList;
import com.calnedor.meshviz.nodes.PoLabelHints;
import com.calnedor.meshviz.nodes.PoLinearDataMapping;
import com.calnedor.meshviz.nodes.PoMesh1DFilter;
import com.calnedor.meshviz.nodes.PoMesh1DHints;
import com.calnedor.meshviz.nodes.PoMeshProperty;
import com.calnedor.meshviz.nodes.PoMiscTextAttr;
import com.calnedor.meshviz.nodes.PoNode;
import com.calnedor.meshviz.nodes.PoNonLinearDataMapping;
import com.calnedor.meshviz.nodes.PoNonLinearDataMapping2;
import com.calnedor.meshviz.nodes.PoNumericDisplayFormat;
import com.calnedor.meshviz.nodes.PoParalCartesianGrid2D;
import com.calnedor.meshviz.nodes.PoParalCartesianGrid3D;
import com.calnedor.meshviz.nodes.PoPeriodFilter;
import com.calnedor.meshviz.nodes.PoPeriodIndexFilter;
import com.calnedor.meshviz.nodes.PoPolarGrid2D;
import com.calnedor.meshviz.nodes.PoProfile;
import com.calnedor.meshviz.nodes.PoProfileCoordinate2;
import com.calnedor.meshviz.nodes.PoQuadrangleMesh2D;
import com.calnedor.meshviz.nodes.PoRegularCartesianGrid2D;
import com.calnedor.meshviz.nodes.PoRegularCartesianGrid3D;
import com.calnedor.meshviz.nodes.PoRegularMesh1D;
import com.calnedor.meshviz.nodes.PoSquareProfile;
import com.calnedor.meshviz.nodes.PoTetrahedronMesh3D;
import com.calnedor.meshviz.nodes.PoTriangleMesh2D;
import com.calnedor.remoteviz.clients.nodes.SoRemoteVizClient;
import com.calnedor.scaleviz.actions.ScGetBoundingBoxAction;
import com.calnedor.scaleviz.actions.ScGetPrimitiveCountAction;
import com.calnedor.scaleviz.actions.ScRayPickAction;
import com.calnedor.scaleviz.nodes.SoBaseScreen;
import com.calnedor.scaleviz.nodes.SoClusterGateway;
import com.calnedor.scaleviz.nodes.SoDepthComposer;
import com.calnedor.scaleviz.nodes.SoDepthComposerParams;
import com.calnedor.scaleviz.nodes.SoFlatScreen;
import com.calnedor.scaleviz.nodes.SoMasterConfig;
import com.calnedor.scaleviz.nodes.SoRemoteParams;
import com.calnedor.scaleviz.nodes.SoScaleVizConfig;
import com.calnedor.scaleviz.nodes.SoScaleVizParameters;
import com.calnedor.scaleviz.nodes.SoScreen;
import com.calnedor.scaleviz.nodes.SoTileComposer;
import com.calnedor.scaleviz.nodes.SoTileComposerParams;
import com.calnedor.scaleviz.nodes.SoTracker;
import com.calnedor.solidviz.actions.SoCSGAction;
import com.calnedor.solidviz.nodes.SoCSGGroup;
import com.calnedor.volumeviz.details.SoFenceSliceDetail;
import com.calnedor.volumeviz.details.SoHeightFieldDetail;
import com.calnedor.volumeviz.details.SoObliqueSliceDetail;
import com.calnedor.volumeviz.details.SoOrthoSliceDetail;
import com.calnedor.volumeviz.details.SoSliceDetail;
import com.calnedor.volumeviz.details.SoVolumeDetail;
import com.calnedor.volumeviz.details.SoVolumeRenderDetail;
import com.calnedor.volumeviz.details.SoVolumeSkinDetail;
import com.calnedor.volumeviz.draggers.SoOrthoSliceDragger;
import com.calnedor.volumeviz.elements.SoUniformGridClippingElement;
import com.calnedor.volumeviz.elements.SoVolumeClippingGroupElement;
import com.calnedor.volumeviz.elements.SoVolumeGroupElement;
import com.calnedor.volumeviz.elements.SoVolumeRenderingQualityElement;
import com.calnedor.volumeviz.elements.SoVolumeTransformElement;
import com.calnedor.volumeviz.nodes.SoFenceSlice;
import com.calnedor.volumeviz.nodes.SoHeightFieldGeometry;
import com.calnedor.volumeviz.nodes.SoHeightFieldProperty;
import com.calnedor.volumeviz.nodes.SoHeightFieldPropertyMask;
import com.calnedor.volumeviz.nodes.SoHeightFieldRender;
import com.calnedor.volumeviz.nodes.SoObliqueSlice;
import com.calnedor.volumeviz.nodes.SoOffscreenVolumeRender;
import com.calnedor.volumeviz.nodes.SoOrthoSlice;
import com.calnedor.volumeviz.nodes.SoSlice;
import com.calnedor.volumeviz.nodes.SoUniformGridClipping;
import com.calnedor.volumeviz.nodes.SoUniformGridProjectionClipping;
import com.calnedor.volumeviz.nodes.SoVolumeBufferedShape;
import com.calnedor.volumeviz.nodes.SoVolumeClippingGroup;
import com.calnedor.volumeviz.nodes.SoVolumeData;
import com.calnedor.volumeviz.nodes.SoVolumeDataDrawStyle;
import com.calnedor.volumeviz.nodes.SoVolumeFaceSet;
import com.calnedor.volumeviz.nodes.SoVolumeGroup;
import com.calnedor.volumeviz.nodes.SoVolumeIndexedFaceSet;
import com.calnedor.volumeviz.nodes.SoVolumeIndexedTriangleStripSet;
import com.calnedor.volumeviz.nodes.SoVolumeIsosurface;
import com.calnedor.volumeviz.nodes.SoVolumeMask;
import com.calnedor.volumeviz.nodes.SoVolumeMaskGroup;
import com.calnedor.volumeviz.nodes.SoVolumeRender;
import com.calnedor.volumeviz.nodes.SoVolumeRenderingPhysicalQuality;
import com.calnedor.volumeviz.nodes.SoVolumeRenderingQuality;
import com.calnedor.volumeviz.nodes.SoVolumeShader;
import com.calnedor.volumeviz.nodes.SoVolumeShape;
import com.calnedor.volumeviz.nodes.SoVolumeSkin;
import com.calnedor.volumeviz.nodes.SoVolumeTransform;
import com.calnedor.volumeviz.nodes.SoVolumeTriangleStripSet;
import com.calnedor.volumeviz.readers.SoVRAmFileReader;
import com.calnedor.volumeviz.readers.SoVRAvsFileReader;
import com.calnedor.volumeviz.readers.SoVRDicomFileReader;
import com.calnedor.volumeviz.readers.SoVRGenericFileReader;
import com.calnedor.volumeviz.readers.SoVRMemoryReader;
import com.calnedor.volumeviz.readers.SoVRRasterStackReader;
import com.calnedor.volumeviz.readers.SoVRSegyFileReader;
import com.calnedor.volumeviz.readers.SoVRTiffFileReader;
import com.calnedor.volumeviz.readers.SoVRVolFileReader;
import com.calnedor.volumeviz.readers.SoVRVoxFileReader;
import com.calnedor.volumeviz.readers.SoVRXtFileReader;
import com.calnedor.volumeviz.writers.SoVRMemoryWriter;

import java.lang.reflect.Method;
import java.util.Hashtable;

/**
 * Both tables are java.util.Hashtable instances, so each single get, put or containsKey call is
 * synchronized, and neither table accepts a null key or value: put throws NullPointerException on
 * either, and get or containsKey throws on a null key. s_nativeTypesToManaged is public and is
 * written by the static initializer, addTypeMapping and processCustomClass. s_managedToNativeTypes
 * is private and is written only by processCustomClass. No method here removes an entry, so a
 * mapped name stays mapped, although a later put under the same name replaces the class it points
 * to.
 */
public class NativeTypeMap
{
	/**
	 * internal: Map of relations from native type names to Java class names.
	 */
	public static Hashtable<String, Class<? extends Inventor>> s_nativeTypesToManaged = new Hashtable<String, Class<? extends Inventor>>();
	
	/**
	 * Internal: Map of relations from Java types to native C++ type names.
	 */
	private static Hashtable<Class<? extends Inventor>, String> s_managedToNativeTypes = new Hashtable<Class<? extends Inventor>, String>();
	
	/**
     * internal: Returns the native type name of the specified class,
     * falling back to its static getClassTypeId method when not yet mapped.
     */
	public static String getNativeTypeName (Class<?> javaClass) 
	{
		// A class registered through processCustomClass is answered here without reflection. For
		// any other class the lookup returns null and control falls through to reflection. Passing
		// a null javaClass throws NullPointerException at this line, because Hashtable rejects
		// null keys.
		String name = s_managedToNativeTypes.get(javaClass);

		// A hit returns the stored name even if the class also declares getClassTypeId. A custom
		// class therefore always reports the name built by
		// DynamicTypeManager.getCompliantTypeName, not whatever its own method would return.
		if (name != null)
			return name;		

		// Only the two exceptions that getDeclaredMethod can throw are caught below. Anything
		// thrown while invoking the method, or while casting its result, reaches the caller.
		// During the static initializer such an exception stops the remaining registrations.
		try 
		{
			// getDeclaredMethod looks only at methods that javaClass declares itself, not at
			// inherited ones, and the empty parameter array selects the no-argument form. A
			// subclass that inherits getClassTypeId without redeclaring it therefore ends in the
			// NoSuchMethodException branch and yields null, so addTypeMapping leaves it
			// unregistered.
			Method reflectedMethod = javaClass.getDeclaredMethod("getClassTypeId", new Class<?>[] {});
			
			// The method is invoked through the helper that ObjectManager.helperFor returns for
			// this class, with a null receiver and a null argument array, because getClassTypeId
			// is called without an instance. The result is not stored in s_managedToNativeTypes,
			// so each later call for the same listed class repeats the lookup and the invocation.
			Object result = ObjectManager.helperFor(javaClass).invokeMethod(reflectedMethod, null, (Object[]) null);
			
			// The cast expects getClassTypeId to yield a String. Any other object type raises
			// ClassCastException here, and that exception is not caught. A null result passes the
			// cast and comes back as null, which addTypeMapping treats the same way as a missing
			// method.
			return (String)result;
		} 
		catch (SecurityException e) 
		{
		} 
		catch (NoSuchMethodException e) 
		{		
		}
		
		// Reached only when the method could not be found or accessed, so callers must read null
		// as "no native name known". addTypeMapping skips the class in that case. Other callers
		// receive the null directly.
		return null;
	}
	
	/**
	 * Registers the specified Java class as a potential Inventor managed type.
	 */
	public static void addTypeMapping(Class<? extends Inventor> javaClass) 
	{
		// The name comes from getNativeTypeName, so the key depends on the class. A class already
		// passed to processCustomClass is filed under its stored compliant name. Any other class
		// is filed under the string returned by the getClassTypeId it declares itself.
		String nativeName = NativeTypeMap.getNativeTypeName(javaClass);
		
		// The null check is needed because Hashtable.put throws NullPointerException on a null
		// value. Without it, a class lacking its own getClassTypeId would fail the whole static
		// initializer instead of being skipped. If the name is already present, this put replaces
		// the earlier class, so when two listed classes report the same name, the one registered
		// later wins. Only the name-to-class direction is written here.
		if (nativeName != null)
			s_nativeTypesToManaged.put(nativeName, javaClass);
	}
	
	/**
	 * Returns the Java class that maps to the requested native type.
	 * Throws an exception if the native type is not registered.
	 */
	public static Class<? extends Inventor> getJavaClass (String nativeName) 
	{
		// containsKey is checked first so that an unknown name surfaces as a SoInternalError
		// naming the type, instead of as a null that fails later. Keys are compared with
		// String.equals, so the match is case-sensitive: "Path" resolves to SoPath.class, but
		// "path" throws. A null nativeName throws NullPointerException from containsKey, because
		// Hashtable rejects null keys.
		if (s_nativeTypesToManaged.containsKey(nativeName)==false)
			throw new SoInternalError("type map not registered for " + nativeName);
	
		// The check and this get are two separate synchronized calls. No code here removes
		// entries, so a name found by the check is still present and the result is never null.
		return s_nativeTypesToManaged.get(nativeName);
	}

	/**
	 * Called during the Java static init of Custom classes.
	 * Registers the native relations for that class.
	 */
	public static boolean processCustomClass(Class<?> javaClass)
	{
		// Whether a class counts as new depends only on this table, which processCustomClass alone
		// writes. A listed class already registered by addTypeMapping is therefore still treated
		// as new when it is passed here.
		boolean isNew = (s_managedToNativeTypes.get(javaClass)==null);
		
		// The native name is derived from the fully qualified Java class name, not from any
		// getClassTypeId method. It is computed even when the class is not new, and in that case
		// the value is simply discarded.
		String nativeTypeId = DynamicTypeManager.getCompliantTypeName(javaClass.getName());
		
		// The boolean result lets the caller tell a first registration from a repeat. A second
		// call for the same class writes nothing and returns false.
		if (isNew)
		{
			// asSubclass throws ClassCastException when javaClass does not extend Inventor.
			// Because it is evaluated before the put, such a call leaves both tables untouched.
			// Once this entry exists, getNativeTypeName returns the compliant name for the class
			// without reflection.
			s_managedToNativeTypes.put(javaClass.asSubclass(Inventor.class), nativeTypeId);
			// This is a plain put, so if the compliant name already maps to another class, for
			// example one registered by the static initializer, that mapping is replaced and
			// getJavaClass returns the custom class from then on. The two puts are separate
			// synchronized calls, so another thread can briefly see the first entry without the
			// second.
			s_nativeTypesToManaged.put(nativeTypeId, javaClass.asSubclass(Inventor.class));
			// True is returned only on this branch, after both directions have been written.
			return true;
		}
		
		// A repeat call does not rewrite the name-to-class entry, so it leaves that entry as it
		// is, even if another put has replaced it since the first registration.
		return false;
	}

	
    /**
     * Internal : static initializer
     */
    static 
    {
		// the native name "Path" maps to SoPath
		s_nativeTypesToManaged.put("Path", SoPath.class);
	
		
	
			
		// Static initializers run in textual order, and the two Hashtable fields are declared
		// above this block, so both tables exist before the first put. Every addTypeMapping call
		// below runs exactly once, during class initialization. The JVM serializes class
		// initialization, so other threads that touch NativeTypeMap wait until this block finishes
		// and never see a partly filled table.
		addTypeMapping(SoRasterImageIO.class);
		
		
			
		addTypeMapping(SoRasterImageFile.class);
		
		
			
		// SoRasterImageRW sits between the generic image classes and the format-specific ones.
		// Order affects lookups only when two classes report the same name, because the later put
		// then replaces the earlier entry.
		addTypeMapping(SoRasterImageRW.class);
		
		
			
		// The ten format classes from SoBMPImageRW to SoTIFFImageRW are looked up independently.
		// Together with the three calls above, this run adds at most 13 keys, and fewer if some
		// classes do not declare getClassTypeId themselves or if two of them report the same name.
		addTypeMapping(SoBMPImageRW.class);
		
		
			
		addTypeMapping(SoDDSImageRW.class);
		
		
			
		addTypeMapping(SoGIFImageRW.class);
		
		
			
		addTypeMapping(SoHDRImageRW.class);
		
		
			
		addTypeMapping(SoJP2ImageRW.class);
		
		
			
		addTypeMapping(SoJPEGImageRW.class);
		
		
			
		addTypeMapping(SoPNGImageRW.class);
		
		
			
		addTypeMapping(SoPSImageRW.class);
		
		
			
		addTypeMapping(SoSGIRGBImageRW.class);
		
		
			
		addTypeMapping(SoTIFFImageRW.class);
		
		
			
		// SoBase and SoFieldContainer are filed only under the names their own getClassTypeId
		// methods return. If either class only inherited the method, getDeclaredMethod would miss
		// it, and getJavaClass would later throw SoInternalError for that name.
		addTypeMapping(SoBase.class);
		
		
			
		// A class literal such as SoFieldContainer.class loads the named class but does not, on
		// its own, run its static initializer. Listing a class here does not by itself initialize
		// it.
		addTypeMapping(SoFieldContainer.class);
		
		
			
		// After this point, calling getJavaClass with the name that SoAnalysisResult reports
		// returns SoAnalysisResult.class. A name that no registered class reports still throws
		// SoInternalError with that name in the message.
		addTypeMapping(SoAnalysisResult.class);
		
		
			
		addTypeMapping(SoImageAnalysisResult.class);
		
		
			
		addTypeMapping(SoLabelAnalysisResult.class);
		
		
			
		// SoDataMeasureCustom and SoDataMeasurePredefined each get an entry only if they declare
		// getClassTypeId themselves. getDeclaredMethod ignores anything they would inherit from
		// SoDataMeasure.
		addTypeMapping(SoDataMeasure.class);
		
		
			
		addTypeMapping(SoDataMeasureCustom.class);
		
		
			
		addTypeMapping(SoDataMeasurePredefined.class);
		
		
			
		addTypeMapping(SoDataMeasureAttributes.class);
		
		
			
		// This run of 37 calls, from SoEngine to SoTriggerAny, covers the engine classes. 36 of
		// them come from the inventor engines package, and SoImageVizEngine comes from the
		// imageviz engines package.
		addTypeMapping(SoEngine.class);
		
		
			
		addTypeMapping(SoBoolOperation.class);
		
		
			
		addTypeMapping(SoCalculator.class);
		
		
			
		addTypeMapping(SoComposeMatrix.class);
		
		
			
		addTypeMapping(SoComposeRotation.class);
		
		
			
		addTypeMapping(SoComposeRotationFromTo.class);
		
		
			
		addTypeMapping(SoComposeVec2f.class);
		
		
			
		addTypeMapping(SoComposeVec2i32.class);
		
		
			
		addTypeMapping(SoComposeVec2s.class);
		
		
			
		addTypeMapping(SoComposeVec3f.class);
		
		
			
		addTypeMapping(SoComposeVec4f.class);
		
		
			
		addTypeMapping(SoComputeBoundingBox.class);
		
		
			
		addTypeMapping(SoConcatenate.class);
		
		
			
		addTypeMapping(SoCounter.class);
		
		
			
		addTypeMapping(SoDecomposeMatrix.class);
		
		
			
		addTypeMapping(SoDecomposeRotation.class);
		
		
			
		addTypeMapping(SoDecomposeVec2f.class);
		
		
			
		addTypeMapping(SoDecomposeVec2i32.class);
		
		
			
		addTypeMapping(SoDecomposeVec2s.class);
		
		
			
		addTypeMapping(SoDecomposeVec3f.class);
		
		
			
		addTypeMapping(SoDecomposeVec4f.class);
		
		
			
		addTypeMapping(SoElapsedTime.class);
		
		
			
		addTypeMapping(SoGate.class);
		
		
			
		// SoImageVizEngine is placed inside the engine run, but placement has no effect on
		// lookups. Order matters only if two classes report the same name, and then the later put
		// wins.
		addTypeMapping(SoImageVizEngine.class);
		
		
			
		// The six interpolation classes are registered in sequence. If, for example,
		// SoInterpolateFloat and SoInterpolateVec2f reported the same name, getJavaClass would
		// return SoInterpolateVec2f.class for it, because that put comes later.
		addTypeMapping(SoInterpolate.class);
		
		
			
		addTypeMapping(SoInterpolateFloat.class);
		
		
			
		addTypeMapping(SoInterpolateRotation.class);
		
		
			
		addTypeMapping(SoInterpolateVec2f.class);
		
		
			
		addTypeMapping(SoInterpolateVec3f.class);
		
		
			
		addTypeMapping(SoInterpolateVec4f.class);
		
		
			
		addTypeMapping(SoOneShot.class);
		
		
			
		addTypeMapping(SoOnOff.class);
		
		
			
		addTypeMapping(SoSelectOne.class);
		
		
			
		addTypeMapping(SoTimeCounter.class);
		
		
			
		addTypeMapping(SoTrackFollower.class);
		
		
			
		addTypeMapping(SoTransformVec3f.class);
		
		
			
		addTypeMapping(SoTriggerAny.class);
		
		
			
		// The five data adapter classes, from SoImageDataAdapter to SoVolumeReaderAdapter, are
		// keyed by whatever their own getClassTypeId methods return. None of them passes through
		// processCustomClass here, so s_managedToNativeTypes stays empty for them.
		addTypeMapping(SoImageDataAdapter.class);
		
		
			
		addTypeMapping(SoFileDataAdapter.class);
		
		
			
		addTypeMapping(SoMemoryDataAdapter.class);
		
		
			
		addTypeMapping(SoProxyDataAdapter.class);
		
		
			
		addTypeMapping(SoVolumeReaderAdapter.class);
		
		
			
		// SoLDMDataTransform and SoLDMResourceParameters are registered here. Their single-value
		// field classes, SoSFLDMDataTransform and SoSFLDMResourceParameters, are separate classes,
		// registered near the end of the block under their own names.
		addTypeMapping(SoLDMDataTransform.class);
		
		
			
		addTypeMapping(SoLDMResourceParameters.class);
		
		
			
		// The two morphology lookup table classes are registered here. Their field counterparts,
		// SoSFMorphoLut2D and SoSFMorphoLut3D, follow much later, each under its own name.
		addTypeMapping(SoMorphoLut2D.class);
		
		
			
		addTypeMapping(SoMorphoLut3D.class);
		
		
			
		// For SoNode, getNativeTypeName finds nothing in s_managedToNativeTypes, so it reflects on
		// SoNode's own getClassTypeId, and the returned string becomes the key that getJavaClass
		// later matches exactly, including case.
		addTypeMapping(SoNode.class);
		
		
			
		// The 41 calls from PoNode to PoSquareProfile cover the full list of meshviz node classes
		// imported by this file, each entered at most once.
		addTypeMapping(PoNode.class);
		
		
			
		addTypeMapping(PoBevelEdge.class);
		
		
			
		addTypeMapping(PoCellFilter.class);
		
		
			
		addTypeMapping(PoIntervalCellFilter.class);
		
		
			
		addTypeMapping(PoDataMapping.class);
		
		
			
		addTypeMapping(PoLinearDataMapping.class);
		
		
			
		addTypeMapping(PoNonLinearDataMapping.class);
		
		
			
		addTypeMapping(PoNonLinearDataMapping2.class);
		
		
			
		addTypeMapping(PoDateFormatMapping.class);
		
		
			
		addTypeMapping(PoDomain.class);
		
		
			
		addTypeMapping(PoIsovaluesList.class);
		
		
			
		addTypeMapping(PoLabelHints.class);
		
		
			
		// PoMesh1DFilter and the four filter classes after it are looked up separately. A filter
		// class that only inherits getClassTypeId is skipped without any error, because
		// getNativeTypeName returns null for it.
		addTypeMapping(PoMesh1DFilter.class);
		
		
			
		addTypeMapping(PoCoordinateListFilter.class);
		
		
			
		addTypeMapping(PoIndexListFilter.class);
		
		
			
		addTypeMapping(PoPeriodFilter.class);
		
		
			
		addTypeMapping(PoPeriodIndexFilter.class);
		
		
			
		addTypeMapping(PoMesh1DHints.class);
		
		
			
		addTypeMapping(PoMeshProperty.class);
		
		
			
		// These 15 mesh and grid node classes, from PoCartesianGrid2D to PoTriangleMesh2D, match
		// one for one the 15 PoSF field classes registered near the end of the block after
		// PoSFMesh.
		addTypeMapping(PoCartesianGrid2D.class);
		
		
			
		addTypeMapping(PoCartesianGrid3D.class);
		
		
			
		addTypeMapping(PoHexahedronMesh3D.class);
		
		
			
		addTypeMapping(PoIndexedMesh2D.class);
		
		
			
		addTypeMapping(PoIndexedMesh3D.class);
		
		
			
		addTypeMapping(PoIrregularMesh1D.class);
		
		
			
		addTypeMapping(PoParalCartesianGrid2D.class);
		
		
			
		addTypeMapping(PoParalCartesianGrid3D.class);
		
		
			
		addTypeMapping(PoPolarGrid2D.class);
		
		
			
		addTypeMapping(PoQuadrangleMesh2D.class);
		
		
			
		addTypeMapping(PoRegularCartesianGrid2D.class);
		
		
			
		addTypeMapping(PoRegularCartesianGrid3D.class);
		
		
			
		addTypeMapping(PoRegularMesh1D.class);
		
		
			
		addTypeMapping(PoTetrahedronMesh3D.class);
		
		
			
		addTypeMapping(PoTriangleMesh2D.class);
		
		
			
		addTypeMapping(PoMiscTextAttr.class);
		
		
			
		addTypeMapping(PoNumericDisplayFormat.class);
		
		
			
		// The five profile classes, from PoProfile to PoSquareProfile, end the meshviz node run.
		// The block then returns to inventor node classes.
		addTypeMapping(PoProfile.class);
		
		
			
		addTypeMapping(PoCircularProfile.class);
		
		
			
		addTypeMapping(PoEllipticProfile.class);
		
		
			
		addTypeMapping(PoProfileCoordinate2.class);
		
		
			
		addTypeMapping(PoSquareProfile.class);
		
		
			
		// The block switches back to inventor nodes here. Grouping by package is not strict, and
		// lookups do not depend on it, because the table is keyed only by the reported name.
		addTypeMapping(SoAnnoText3Property.class);
		
		
			
		addTypeMapping(SoBackground.class);
		
		
			
		addTypeMapping(SoGradientBackground.class);
		
		
			
		addTypeMapping(SoImageBackground.class);
		
		
			
		addTypeMapping(SoBaseColor.class);
		
		
			
		// SoBaseKit comes before the meshviz data and graph classes, and the remaining node kits
		// follow after them. Interleaving like this changes nothing unless two classes report the
		// same name.
		addTypeMapping(SoBaseKit.class);
		
		
			
		// PoBase comes from the meshviz graph package but is registered ahead of the 31 data
		// classes that follow. Because no two entries depend on each other, this placement is
		// harmless.
		addTypeMapping(PoBase.class);
		
		
			
		// The 31 calls from Po3DdataMaster to PoMeshProbePoint cover the meshviz data classes.
		// Each call reflects on one class's own getClassTypeId.
		addTypeMapping(Po3DdataMaster.class);
		
		
			
		addTypeMapping(PoMesh.class);
		
		
			
		// The eight stream classes, from PoBaseStreamLine to PoStreamSurface, are each resolved
		// independently. Calling getJavaClass with the name PoStreamLine reports returns
		// PoStreamLine.class, not its base.
		addTypeMapping(PoBaseStreamLine.class);
		
		
			
		addTypeMapping(PoStreamLine.class);
		
		
			
		addTypeMapping(PoStreamParticleMotion.class);
		
		
			
		addTypeMapping(PoStreamLineMotion.class);
		
		
			
		addTypeMapping(PoStreamPointMotion.class);
		
		
			
		addTypeMapping(PoStreamSphereMotion.class);
		
		
			
		addTypeMapping(PoStreamTadpoleMotion.class);
		
		
			
		addTypeMapping(PoStreamSurface.class);
		
		
			
		addTypeMapping(PoCellShape.class);
		
		
			
		addTypeMapping(PoCellEdges.class);
		
		
			
		addTypeMapping(PoCellFacets.class);
		
		
			
		addTypeMapping(PoCellIndices.class);
		
		
			
		// PoMesh2D and PoMesh3D each head their own group of 2D or 3D representation classes.
		// Every class in those groups still needs its own declared getClassTypeId to be entered.
		addTypeMapping(PoMesh2D.class);
		
		
			
		addTypeMapping(PoMesh2DVec.class);
		
		
			
		addTypeMapping(PoMeshContouring.class);
		
		
			
		addTypeMapping(PoMeshFilled.class);
		
		
			
		addTypeMapping(PoMeshLimit.class);
		
		
			
		addTypeMapping(PoMeshLines.class);
		
		
			
		addTypeMapping(PoMeshSides.class);
		
		
			
		addTypeMapping(PoMesh3D.class);
		
		
			
		addTypeMapping(PoMesh3DVec.class);
		
		
			
		addTypeMapping(PoMesh3DVecCrossSection.class);
		
		
			
		addTypeMapping(PoMesh3DVecGridCrossSection.class);
		
		
			
		addTypeMapping(PoMeshCrossContour.class);
		
		
			
		addTypeMapping(PoMeshCrossSection.class);
		
		
			
		addTypeMapping(PoMeshLevelSurf.class);
		
		
			
		addTypeMapping(PoMeshSkeleton.class);
		
		
			
		addTypeMapping(PoMeshSkin.class);
		
		
			
		addTypeMapping(PoMeshProbePoint.class);
		
		
			
		// The graph classes start here with PoGraphMaster and run for 76 calls, to
		// PoValuedMarkerField. Together with PoBase above, they form the graph-package share of
		// the table.
		addTypeMapping(PoGraphMaster.class);
		
		
			
		addTypeMapping(PoArrow.class);
		
		
			
		addTypeMapping(PoArrow3.class);
		
		
			
		// The twelve axis classes from PoBaseAxis to PoTimeAxis are followed by the four
		// grouped-axis classes. If two of these reported the same name, the group class, being
		// registered later, would be the one getJavaClass returns.
		addTypeMapping(PoBaseAxis.class);
		
		
			
		addTypeMapping(PoAutoCubeAxis.class);
		
		
			
		addTypeMapping(PoAxis.class);
		
		
			
		addTypeMapping(PoAngularAxis.class);
		
		
			
		addTypeMapping(PoCartesianAxis.class);
		
		
			
		addTypeMapping(PoGenAxis.class);
		
		
			
		addTypeMapping(PoLinearAxis.class);
		
		
			
		addTypeMapping(PoLogAxis.class);
		
		
			
		addTypeMapping(PoPolarAxis.class);
		
		
			
		addTypeMapping(PoPolarLinAxis.class);
		
		
			
		addTypeMapping(PoPolarLogAxis.class);
		
		
			
		addTypeMapping(PoTimeAxis.class);
		
		
			
		addTypeMapping(PoGroup2Axis.class);
		
		
			
		addTypeMapping(PoGroup3Axis3.class);
		
		
			
		addTypeMapping(PoGroup4Axis.class);
		
		
			
		addTypeMapping(PoGroup6Axis3.class);
		
		
			
		addTypeMapping(PoBiErrorPointField.class);
		
		
			
		// The chart classes from PoChart onward are registered one by one. A class that does not
		// declare getClassTypeId itself leaves no entry, so getJavaClass would throw
		// SoInternalError for the name it reports.
		addTypeMapping(PoChart.class);
		
		
			
		addTypeMapping(PoBar.class);
		
		
			
		addTypeMapping(PoConicBar.class);
		
		
			
		addTypeMapping(PoCylindricalBar.class);
		
		
			
		addTypeMapping(PoGeneralizedBar.class);
		
		
			
		addTypeMapping(PoLinearBar.class);
		
		
			
		addTypeMapping(PoProfileBar.class);
		
		
			
		addTypeMapping(PoCurveLine.class);
		
		
			
		addTypeMapping(PoCurveFilling.class);
		
		
			
		addTypeMapping(PoRibbon.class);
		
		
			
		addTypeMapping(PoTube.class);
		
		
			
		addTypeMapping(PoGeneralizedScatter.class);
		
		
			
		addTypeMapping(PoLabel.class);
		
		
			
		addTypeMapping(PoPieChartRep.class);
		
		
			
		addTypeMapping(PoScatter.class);
		
		
			
		// The 15 circle and arc classes from PoCircle to PoCircleArc3ThreePts each cost one
		// reflective lookup during initialization. Nothing is cached for later getNativeTypeName
		// calls on them.
		addTypeMapping(PoCircle.class);
		
		
			
		addTypeMapping(PoCircleCenterRadius.class);
		
		
			
		addTypeMapping(PoCircleThreePoints.class);
		
		
			
		addTypeMapping(PoCircle3.class);
		
		
			
		addTypeMapping(PoCircle3CenterRadius.class);
		
		
			
		addTypeMapping(PoCircle3ThreePoints.class);
		
		
			
		addTypeMapping(PoCircleArc.class);
		
		
			
		addTypeMapping(PoCircleArcCtrPtAngle.class);
		
		
			
		addTypeMapping(PoCircleArcCtrRadTwoAngle.class);
		
		
			
		addTypeMapping(PoCircleArcCtrTwoPts.class);
		
		
			
		addTypeMapping(PoCircleArcThreePts.class);
		
		
			
		addTypeMapping(PoCircleArc3.class);
		
		
			
		addTypeMapping(PoCircleArc3CtrPtAngle.class);
		
		
			
		addTypeMapping(PoCircleArc3CtrTwoPts.class);
		
		
			
		addTypeMapping(PoCircleArc3ThreePts.class);
		
		
			
		addTypeMapping(PoCoordinateSystemAxis.class);
		
		
			
		addTypeMapping(PoCurve.class);
		
		
			
		addTypeMapping(PoCurve3.class);
		
		
			
		addTypeMapping(PoErrorCurve.class);
		
		
			
		addTypeMapping(PoErrorPointField.class);
		
		
			
		addTypeMapping(PoHighLowClose.class);
		
		
			
		addTypeMapping(PoHistogram.class);
		
		
			
		addTypeMapping(PoMultipleHistogram.class);
		
		
			
		addTypeMapping(PoSingleHistogram.class);
		
		
			
		addTypeMapping(PoLabelField.class);
		
		
			
		// The eight legend classes from PoLegend to PoNonLinearValueLegend3 are independent
		// entries. Their order decides only which class keeps a name in the case of a collision.
		addTypeMapping(PoLegend.class);
		
		
			
		addTypeMapping(PoItemLegend.class);
		
		
			
		addTypeMapping(PoValueLegend.class);
		
		
			
		addTypeMapping(PoAutoValueLegend.class);
		
		
			
		addTypeMapping(PoLinearValueLegend.class);
		
		
			
		addTypeMapping(PoNonLinearValueLegend1.class);
		
		
			
		addTypeMapping(PoNonLinearValueLegend2.class);
		
		
			
		addTypeMapping(PoNonLinearValueLegend3.class);
		
		
			
		addTypeMapping(PoParallelogram.class);
		
		
			
		addTypeMapping(PoParallelogram3.class);
		
		
			
		addTypeMapping(PoPieChart.class);
		
		
			
		addTypeMapping(PoPieChart2D.class);
		
		
			
		addTypeMapping(PoPieChart3D.class);
		
		
			
		addTypeMapping(PoPointsFieldBars.class);
		
		
			
		addTypeMapping(PoRectangle.class);
		
		
			
		addTypeMapping(PoValuedMarkerField.class);
		
		
			
		// The three view classes come from the gui view package. PoView is registered after
		// PoBaseView and PoSceneView, so it wins any name it shares with them.
		addTypeMapping(PoBaseView.class);
		
		
			
		addTypeMapping(PoSceneView.class);
		
		
			
		addTypeMapping(PoView.class);
		
		
			
		// SoAppearanceKit, SoCameraKit and SoInteractionKit resume the node kit classes that
		// SoBaseKit started further up.
		addTypeMapping(SoAppearanceKit.class);
		
		
			
		addTypeMapping(SoCameraKit.class);
		
		
			
		addTypeMapping(SoInteractionKit.class);
		
		
			
		// The 24 dragger calls run from SoDragger to SoTranslate2Dragger. Each dragger class must
		// declare getClassTypeId itself to be entered.
		addTypeMapping(SoDragger.class);
		
		
			
		addTypeMapping(SoCenterballDragger.class);
		
		
			
		addTypeMapping(SoDirectionalLightDragger.class);
		
		
			
		addTypeMapping(SoDragPointDragger.class);
		
		
			
		addTypeMapping(SoHandleBoxDragger.class);
		
		
			
		addTypeMapping(SoJackDragger.class);
		
		
			
		addTypeMapping(SoPointLightDragger.class);
		
		
			
		addTypeMapping(SoRotateCylindricalDragger.class);
		
		
			
		addTypeMapping(SoRotateDiscDragger.class);
		
		
			
		addTypeMapping(SoRotateSphericalDragger.class);
		
		
			
		addTypeMapping(SoScale1Dragger.class);
		
		
			
		addTypeMapping(SoScale2Dragger.class);
		
		
			
		addTypeMapping(SoScale2UniformDragger.class);
		
		
			
		addTypeMapping(SoScaleUniformDragger.class);
		
		
			
		addTypeMapping(SoSpotLightDragger.class);
		
		
			
		addTypeMapping(SoTabBoxDragger.class);
		
		
			
		addTypeMapping(SoTabPlaneDragger.class);
		
		
			
		addTypeMapping(SoEllipsoidDragger.class);
		
		
			
		addTypeMapping(SoTrackballDragger.class);
		
		
			
		addTypeMapping(SoTransformBoxDragger.class);
		
		
			
		addTypeMapping(SoTransformerDragger.class);
		
		
			
		addTypeMapping(SoTranslate1Dragger.class);
		
		
			
		// SoOrthoSliceDragger comes from the volumeviz draggers package and sits between the two
		// translate draggers. Its position only matters if its reported name collides with one of
		// theirs.
		addTypeMapping(SoOrthoSliceDragger.class);
		
		
			
		addTypeMapping(SoTranslate2Dragger.class);
		
		
			
		// These five calls finish the node kits, from SoLightKit to SoWrapperKit. Each becomes
		// resolvable by getJavaClass only if a name was actually returned for it.
		addTypeMapping(SoLightKit.class);
		
		
			
		addTypeMapping(SoSceneKit.class);
		
		
			
		addTypeMapping(SoSeparatorKit.class);
		
		
			
		addTypeMapping(SoShapeKit.class);
		
		
			
		addTypeMapping(SoWrapperKit.class);
		
		
			
		// The five scaleviz screen and composer classes, from SoBaseScreen to SoTileComposer, are
		// entered here. Their parameter classes, SoDepthComposerParams and SoTileComposerParams,
		// appear later on their own.
		addTypeMapping(SoBaseScreen.class);
		
		
			
		addTypeMapping(SoDepthComposer.class);
		
		
			
		addTypeMapping(SoFlatScreen.class);
		
		
			
		addTypeMapping(SoScreen.class);
		
		
			
		addTypeMapping(SoTileComposer.class);
		
		
			
		// From here on the registrations mostly follow alphabetical order of the inventor node
		// classes, with classes from other packages placed next to related names.
		addTypeMapping(SoBBox.class);
		
		
			
		addTypeMapping(SoBevelProperty.class);
		
		
			
		addTypeMapping(SoBumpMappingProperty.class);
		
		
			
		addTypeMapping(SoCallback.class);
		
		
			
		// The four camera classes are registered in sequence. If SoStereoCamera reported the same
		// name as SoPerspectiveCamera, the later SoStereoCamera entry would replace it.
		addTypeMapping(SoCamera.class);
		
		
			
		addTypeMapping(SoOrthographicCamera.class);
		
		
			
		addTypeMapping(SoPerspectiveCamera.class);
		
		
			
		addTypeMapping(SoStereoCamera.class);
		
		
			
		// SoClipPlane and SoClipPlaneManip are separate entries. The manipulator is looked up by
		// reflection on its own class just like the node.
		addTypeMapping(SoClipPlane.class);
		
		
			
		addTypeMapping(SoClipPlaneManip.class);
		
		
			
		addTypeMapping(SoClusterGateway.class);
		
		
			
		addTypeMapping(SoColorIndex.class);
		
		
			
		addTypeMapping(SoColorMap.class);
		
		
			
		addTypeMapping(SoComplexity.class);
		
		
			
		addTypeMapping(SoCoordinate3.class);
		
		
			
		addTypeMapping(SoGeoCoordinate.class);
		
		
			
		addTypeMapping(SoCoordinate4.class);
		
		
			
		addTypeMapping(SoDataCompositor.class);
		
		
			
		addTypeMapping(SoDataRange.class);
		
		
			
		// SoDataSet is followed by SoVolumeData, the height field classes and SoVolumeMask. Each
		// depends only on its own declared getClassTypeId.
		addTypeMapping(SoDataSet.class);
		
		
			
		addTypeMapping(SoVolumeData.class);
		
		
			
		addTypeMapping(SoHeightFieldGeometry.class);
		
		
			
		addTypeMapping(SoHeightFieldProperty.class);
		
		
			
		addTypeMapping(SoHeightFieldPropertyMask.class);
		
		
			
		addTypeMapping(SoVolumeMask.class);
		
		
			
		addTypeMapping(SoDataSetId.class);
		
		
			
		addTypeMapping(SoDepthBuffer.class);
		
		
			
		addTypeMapping(SoDepthComposerParams.class);
		
		
			
		// SoDepthOffset is the last registration before the first platform check. Everything up to
		// here runs on every platform.
		addTypeMapping(SoDepthOffset.class);
		
		// os.name is lower-cased before the prefix test. A value beginning "Mac" becomes "mac…"
		// and skips the registration, while "Linux" becomes "linux" and the class is registered.
		// When skipped, getJavaClass throws SoInternalError for the name SoDirectVizManager would
		// have reported.
		if (System.getProperty("os.name").toLowerCase().startsWith("mac") == false)
		{
			// Reached only when the lower-cased os.name does not start with "mac". The mapping
			// then behaves like every other addTypeMapping call.
			addTypeMapping(SoDirectVizManager.class);
		}
		
		
			
		// The DirectViz shader and rendering-object classes below are registered on every
		// platform. Only the manager class above is guarded by the platform check.
		addTypeMapping(SoDirectVizShader.class);
		
		
			
		addTypeMapping(SoDirectVizCameraShader.class);
		
		
			
		addTypeMapping(SoDirectVizEnvironmentShader.class);
		
		
			
		addTypeMapping(SoDirectVizGeneralShader.class);
		
		
			
		addTypeMapping(SoDirectVizLightShader.class);
		
		
			
		addTypeMapping(SoDirectVizRenderingObject.class);
		
		
			
		// SoDrawStyle through SoGeoRender are looked up one at a time. A SecurityException raised
		// while reflecting on any of them is caught inside getNativeTypeName, and that class is
		// simply left out.
		addTypeMapping(SoDrawStyle.class);
		
		
			
		addTypeMapping(SoEdgeFlag.class);
		
		
			
		addTypeMapping(SoEnvironment.class);
		
		
			
		addTypeMapping(SoEventCallback.class);
		
		
			
		addTypeMapping(SoFile.class);
		
		
			
		addTypeMapping(SoFont.class);
		
		
			
		addTypeMapping(SoFontStyle.class);
		
		
			
		addTypeMapping(SoFullSceneAntialiasing.class);
		
		
			
		addTypeMapping(SoGeometryPriority.class);
		
		
			
		addTypeMapping(SoGeoOrigin.class);
		
		
			
		addTypeMapping(SoGeoRender.class);
		
		
			
		// The grouping node classes start with SoGroup and continue through SoVRMLStaticGroup.
		// Each class needs its own getClassTypeId, because inherited methods are invisible to
		// getDeclaredMethod.
		addTypeMapping(SoGroup.class);
		
		
			
		addTypeMapping(SoArray.class);
		
		
			
		addTypeMapping(SoCSGGroup.class);
		
		
			
		addTypeMapping(SoGeoLOD.class);
		
		
			
		addTypeMapping(SoLevelOfDetail.class);
		
		
			
		// SoLevelOfDetail is registered just before SoLOD. If both reported the same name, SoLOD
		// would keep it, because its put comes second.
		addTypeMapping(SoLOD.class);
		
		
			
		addTypeMapping(SoLevelOfSimplification.class);
		
		
			
		addTypeMapping(SoMultiPathSwitch.class);
		
		
			
		addTypeMapping(SoMultipleCopy.class);
		
		
			
		addTypeMapping(SoMultipleInstanceBase.class);
		
		
			
		addTypeMapping(SoMultipleInstance.class);
		
		
			
		addTypeMapping(SoMultiSwitch.class);
		
		
			
		addTypeMapping(SoNurbsGroup.class);
		
		
			
		addTypeMapping(SoPathSwitch.class);
		
		
			
		addTypeMapping(SoScaleVizConfig.class);
		
		
			
		// SoSeparator begins a run of separator-like nodes that ends with SoShadowGroup. Order
		// within the run only decides which class keeps a name in a collision.
		addTypeMapping(SoSeparator.class);
		
		
			
		addTypeMapping(SoAnnotation.class);
		
		
			
		addTypeMapping(SoBillboard.class);
		
		
			
		addTypeMapping(SoFrontBufferGroup.class);
		
		
			
		addTypeMapping(SoLocateHighlight.class);
		
		
			
		addTypeMapping(SoWWWAnchor.class);
		
		
			
		addTypeMapping(SoMultiDataSeparator.class);
		
		
			
		addTypeMapping(SoRenderList.class);
		
		
			
		addTypeMapping(SoOcclusionCulling.class);
		
		
			
		addTypeMapping(SoOctreeOrdering.class);
		
		
			
		addTypeMapping(SoValueOrdering.class);
		
		
			
		addTypeMapping(SoRenderToTarget.class);
		
		
			
		addTypeMapping(SoSelection.class);
		
		
			
		addTypeMapping(SoExtSelection.class);
		
		
			
		addTypeMapping(SoVertexAttribFeedback.class);
		
		
			
		addTypeMapping(SoVolumeGroup.class);
		
		
			
		addTypeMapping(SoShadowGroup.class);
		
		
			
		// SoSwitch, SoBlinker and SoInteractiveSwitch are filed under separate names, provided
		// each declares getClassTypeId itself.
		addTypeMapping(SoSwitch.class);
		
		
			
		addTypeMapping(SoBlinker.class);
		
		
			
		addTypeMapping(SoInteractiveSwitch.class);
		
		
			
		addTypeMapping(SoTransformSeparator.class);
		
		
			
		addTypeMapping(SoVolumeClippingGroup.class);
		
		
			
		addTypeMapping(SoVolumeMaskGroup.class);
		
		
			
		// SoVRMLParent heads the VRML grouping classes that run through SoVRMLStaticGroup.
		// SoVRMLGeoLOD and SoVRMLGeoLocation come from the geo package but are placed in this run.
		addTypeMapping(SoVRMLParent.class);
		
		
			
		addTypeMapping(SoVRMLGeoLOD.class);
		
		
			
		addTypeMapping(SoVRMLGroup.class);
		
		
			
		addTypeMapping(SoVRMLAnchor.class);
		
		
			
		addTypeMapping(SoVRMLBillboard.class);
		
		
			
		addTypeMapping(SoVRMLCollision.class);
		
		
			
		addTypeMapping(SoVRMLGeoLocation.class);
		
		
			
		addTypeMapping(SoVRMLTransform.class);
		
		
			
		addTypeMapping(SoVRMLLOD.class);
		
		
			
		addTypeMapping(SoVRMLSwitch.class);
		
		
			
		addTypeMapping(SoVRMLStaticGroup.class);
		
		
			
		// SoHardwareQuery through SoLabel are each entered under one name. Registering a second
		// class under any of those names would replace the earlier entry without any warning.
		addTypeMapping(SoHardwareQuery.class);
		
		
			
		addTypeMapping(SoInfo.class);
		
		
			
		addTypeMapping(SoInteractiveComplexity.class);
		
		
			
		addTypeMapping(SoLabel.class);
		
		
			
		// Each light class is followed by its manipulator class, from SoDirectionalLight to
		// SoSpotLightManip. The pairs are independent entries keyed by their own reported names.
		addTypeMapping(SoLight.class);
		
		
			
		addTypeMapping(SoDirectionalLight.class);
		
		
			
		addTypeMapping(SoDirectionalLightManip.class);
		
		
			
		addTypeMapping(SoPointLight.class);
		
		
			
		addTypeMapping(SoPointLightManip.class);
		
		
			
		addTypeMapping(SoSpotLight.class);
		
		
			
		addTypeMapping(SoSpotLightManip.class);
		
		
			
		addTypeMapping(SoLightModel.class);
		
		
			
		addTypeMapping(SoMarker.class);
		
		
			
		addTypeMapping(SoMasterConfig.class);
		
		
			
		addTypeMapping(SoMaterial.class);
		
		
			
		addTypeMapping(SoMaterialBinding.class);
		
		
			
		addTypeMapping(SoNodeKitListPart.class);
		
		
			
		addTypeMapping(SoNormal.class);
		
		
			
		addTypeMapping(SoNormalBinding.class);
		
		
			
		addTypeMapping(SoNurbsBoundary.class);
		
		
			
		addTypeMapping(SoNurbsProperty.class);
		
		
			
		addTypeMapping(SoOffscreenVolumeRender.class);
		
		
			
		addTypeMapping(SoPackedColor.class);
		
		
			
		addTypeMapping(SoPattern.class);
		
		
			
		addTypeMapping(SoPickStyle.class);
		
		
			
		addTypeMapping(SoPolygonOffset.class);
		
		
			
		// The profile classes SoProfile, SoLinearProfile and SoNurbsProfile, together with the two
		// profile coordinate classes, are entered separately from the meshviz profile classes
		// registered earlier.
		addTypeMapping(SoProfile.class);
		
		
			
		addTypeMapping(SoLinearProfile.class);
		
		
			
		addTypeMapping(SoNurbsProfile.class);
		
		
			
		addTypeMapping(SoProfileCoordinate2.class);
		
		
			
		addTypeMapping(SoProfileCoordinate3.class);
		
		
			
		addTypeMapping(SoProjection.class);
		
		
			
		addTypeMapping(SoGeoProjection.class);
		
		
			
		addTypeMapping(SoTransformProjection.class);
		
		
			
		addTypeMapping(SoRemoteParams.class);
		
		
			
		addTypeMapping(SoRemoteVizClient.class);
		
		
			
		addTypeMapping(SoRenderToTextureProperty.class);
		
		
			
		addTypeMapping(SoROI.class);
		
		
			
		addTypeMapping(SoROIManip.class);
		
		
			
		addTypeMapping(SoScaleVizParameters.class);
		
		
			
		// The six screen drawer classes, from SoScreenDrawer to SoRectangleScreenDrawer, cost one
		// reflective lookup each during initialization.
		addTypeMapping(SoScreenDrawer.class);
		
		
			
		addTypeMapping(SoPolyLineScreenDrawer.class);
		
		
			
		addTypeMapping(SoEllipseScreenDrawer.class);
		
		
			
		addTypeMapping(SoLassoScreenDrawer.class);
		
		
			
		addTypeMapping(SoPolygonScreenDrawer.class);
		
		
			
		addTypeMapping(SoRectangleScreenDrawer.class);
		
		
			
		// The six shader object classes, from SoShaderObject to SoVertexShader, are registered
		// here, ahead of the shader parameter classes.
		addTypeMapping(SoShaderObject.class);
		
		
			
		addTypeMapping(SoFragmentShader.class);
		
		
			
		addTypeMapping(SoGeometryShader.class);
		
		
			
		addTypeMapping(SoTessellationControlShader.class);
		
		
			
		addTypeMapping(SoTessellationEvaluationShader.class);
		
		
			
		addTypeMapping(SoVertexShader.class);
		
		
			
		// 40 shader parameter calls follow, from SoShaderParameter to
		// SoVertexShaderParameterMatrix. This is the longest run in this part of the block.
		addTypeMapping(SoShaderParameter.class);
		
		
			
		addTypeMapping(SoShaderParameterBufferObject.class);
		
		
			
		addTypeMapping(SoUniformShaderParameter.class);
		
		
			
		addTypeMapping(SoShaderParameter1f.class);
		
		
			
		addTypeMapping(SoShaderParameter1i.class);
		
		
			
		addTypeMapping(SoShaderParameter2f.class);
		
		
			
		addTypeMapping(SoShaderParameter2i.class);
		
		
			
		addTypeMapping(SoShaderParameter3f.class);
		
		
			
		addTypeMapping(SoShaderParameter3i.class);
		
		
			
		addTypeMapping(SoShaderParameter4f.class);
		
		
			
		addTypeMapping(SoShaderParameter4i.class);
		
		
			
		addTypeMapping(SoShaderParameterArray1f.class);
		
		
			
		addTypeMapping(SoShaderParameterArray1i.class);
		
		
			
		addTypeMapping(SoShaderParameterArray2f.class);
		
		
			
		addTypeMapping(SoShaderParameterArray2i.class);
		
		
			
		addTypeMapping(SoShaderParameterArray3f.class);
		
		
			
		addTypeMapping(SoShaderParameterArray3i.class);
		
		
			
		addTypeMapping(SoShaderParameterArray4f.class);
		
		
			
		addTypeMapping(SoShaderParameterArray4i.class);
		
		
			
		addTypeMapping(SoShaderParameterMatrix.class);
		
		
			
		addTypeMapping(SoShaderParameterMatrixArray.class);
		
		
			
		addTypeMapping(SoShaderParameterStruct.class);
		
		
			
		addTypeMapping(SoShaderStateMatrixParameter.class);
		
		
			
		// The vertex shader parameter classes, from SoVertexShaderParameter to
		// SoVertexShaderParameterBufferObject, are followed by SoInstanceParameter and
		// SoVertexShaderParameterMatrix. Each class reports its own name.
		addTypeMapping(SoVertexShaderParameter.class);
		
		
			
		addTypeMapping(SoVertexShaderParameter1f.class);
		
		
			
		addTypeMapping(SoVertexShaderParameter1s.class);
		
		
			
		addTypeMapping(SoVertexShaderParameter2f.class);
		
		
			
		addTypeMapping(SoVertexShaderParameter2s.class);
		
		
			
		addTypeMapping(SoVertexShaderParameter3f.class);
		
		
			
		addTypeMapping(SoVertexShaderParameter3s.class);
		
		
			
		addTypeMapping(SoVertexShaderParameter4b.class);
		
		
			
		addTypeMapping(SoVertexShaderParameter4f.class);
		
		
			
		addTypeMapping(SoVertexShaderParameter4i.class);
		
		
			
		addTypeMapping(SoVertexShaderParameter4s.class);
		
		
			
		addTypeMapping(SoVertexShaderParameter4ub.class);
		
		
			
		addTypeMapping(SoVertexShaderParameter4ui.class);
		
		
			
		addTypeMapping(SoVertexShaderParameter4us.class);
		
		
			
		addTypeMapping(SoVertexShaderParameterBufferObject.class);
		
		
			
		addTypeMapping(SoInstanceParameter.class);
		
		
			
		addTypeMapping(SoVertexShaderParameterMatrix.class);
		
		
			
		// SoShaderProgram, SoVolumeShader, SoVolumeIsosurface and SoVolumeRenderingQuality are
		// registered in that order, so a name collision among them would leave the later class
		// mapped.
		addTypeMapping(SoShaderProgram.class);
		
		
			
		addTypeMapping(SoVolumeShader.class);
		
		
			
		addTypeMapping(SoVolumeIsosurface.class);
		
		
			
		addTypeMapping(SoVolumeRenderingQuality.class);
		
		
			
		addTypeMapping(SoShadowStyle.class);
		
		
			
		// The shape classes start with SoShape. If a subclass only inherited getClassTypeId,
		// getJavaClass for that subclass's name would throw SoInternalError instead of returning
		// the subclass.
		addTypeMapping(SoShape.class);
		
		
			
		addTypeMapping(SoAlgebraicShape.class);
		
		
			
		addTypeMapping(SoAlgebraicCone.class);
		
		
			
		addTypeMapping(SoAlgebraicCylinder.class);
		
		
			
		addTypeMapping(SoAlgebraicSphere.class);
		
		
			
		addTypeMapping(SoAnnoText3.class);
		
		
			
		addTypeMapping(SoAsciiText.class);
		
		
			
		addTypeMapping(SoBaseExtrusion.class);
		
		
			
		addTypeMapping(SoCircularExtrusion.class);
		
		
			
		addTypeMapping(SoExtrusion.class);
		
		
			
		addTypeMapping(SoBufferedShape.class);
		
		
			
		addTypeMapping(SoVolumeBufferedShape.class);
		
		
			
		// For SoCube, getNativeTypeName finds no stored name and reflects on SoCube's own
		// getClassTypeId. The string it returns becomes the key under which getJavaClass later
		// returns SoCube.class.
		addTypeMapping(SoCone.class);
		
		
			
		addTypeMapping(SoCSGShape.class);
		
		
			
		addTypeMapping(SoCube.class);
		
		
			
		addTypeMapping(SoCylinder.class);
		
		
			
		addTypeMapping(SoImage.class);
		
		
			
		addTypeMapping(SoIndexedNurbsCurve.class);
		
		
			
		addTypeMapping(SoIndexedNurbsSurface.class);
		
		
			
		addTypeMapping(SoLdmShape.class);
		
		
			
		// The eight volume shape classes, from SoVolumeShape to SoVolumeRender, follow SoLdmShape.
		// Each is entered independently.
		addTypeMapping(SoVolumeShape.class);
		
		
			
		addTypeMapping(SoSlice.class);
		
		
			
		addTypeMapping(SoFenceSlice.class);
		
		
			
		addTypeMapping(SoHeightFieldRender.class);
		
		
			
		addTypeMapping(SoObliqueSlice.class);
		
		
			
		addTypeMapping(SoOrthoSlice.class);
		
		
			
		addTypeMapping(SoVolumeSkin.class);
		
		
			
		addTypeMapping(SoVolumeRender.class);
		
		
			
		addTypeMapping(SoNurbsCurve.class);
		
		
			
		addTypeMapping(SoNurbsSurface.class);
		
		
			
		addTypeMapping(SoParticleAnimation.class);
		
		
			
		addTypeMapping(SoSphere.class);
		
		
			
		addTypeMapping(SoText2.class);
		
		
			
		addTypeMapping(SoText3.class);
		
		
			
		// SoVertexShape heads the indexed and non-indexed vertex shapes that run through
		// SoVolumeTriangleStripSet. Classes from the volumeviz package are placed next to their
		// related shapes.
		addTypeMapping(SoVertexShape.class);
		
		
			
		addTypeMapping(SoIndexedShape.class);
		
		
			
		addTypeMapping(SoIndexedFaceSet.class);
		
		
			
		addTypeMapping(SoGeoElevationGrid.class);
		
		
			
		addTypeMapping(SoVolumeIndexedFaceSet.class);
		
		
			
		addTypeMapping(SoIndexedLineSet.class);
		
		
			
		addTypeMapping(SoIndexedPointSet.class);
		
		
			
		addTypeMapping(SoIndexedMarkerSet.class);
		
		
			
		addTypeMapping(SoIndexedQuadMesh.class);
		
		
			
		addTypeMapping(SoIndexedTriangleFanSet.class);
		
		
			
		addTypeMapping(SoIndexedTriangleSet.class);
		
		
			
		addTypeMapping(SoIndexedTriangleStripSet.class);
		
		
			
		addTypeMapping(SoVolumeIndexedTriangleStripSet.class);
		
		
			
		addTypeMapping(SoNonIndexedShape.class);
		
		
			
		addTypeMapping(SoFaceSet.class);
		
		
			
		addTypeMapping(SoVolumeFaceSet.class);
		
		
			
		addTypeMapping(SoLineSet.class);
		
		
			
		addTypeMapping(SoPointSet.class);
		
		
			
		addTypeMapping(SoMarkerSet.class);
		
		
			
		addTypeMapping(SoQuadMesh.class);
		
		
			
		addTypeMapping(SoTriangleSet.class);
		
		
			
		addTypeMapping(SoTriangleStripSet.class);
		
		
			
		addTypeMapping(SoVolumeTriangleStripSet.class);
		
		
			
		// These 33 calls register the VRML geometry classes, from SoVRMLGeometry to
		// SoVRMLTriangleStripSet. SoVRMLGeoElevationGrid from the geo package sits among them.
		addTypeMapping(SoVRMLGeometry.class);
		
		
			
		addTypeMapping(SoVRMLArc2D.class);
		
		
			
		addTypeMapping(SoVRMLArcClose2D.class);
		
		
			
		addTypeMapping(SoVRMLBox.class);
		
		
			
		addTypeMapping(SoVRMLCircle2D.class);
		
		
			
		addTypeMapping(SoVRMLCone.class);
		
		
			
		addTypeMapping(SoVRMLCylinder.class);
		
		
			
		addTypeMapping(SoVRMLDisk2D.class);
		
		
			
		addTypeMapping(SoVRMLExtrusion.class);
		
		
			
		addTypeMapping(SoVRMLGridShape.class);
		
		
			
		addTypeMapping(SoVRMLElevationGrid.class);
		
		
			
		addTypeMapping(SoVRMLGeoElevationGrid.class);
		
		
			
		addTypeMapping(SoVRMLPolyline2D.class);
		
		
			
		addTypeMapping(SoVRMLPolypoint2D.class);
		
		
			
		addTypeMapping(SoVRMLRectangle2D.class);
		
		
			
		addTypeMapping(SoVRMLSphere.class);
		
		
			
		addTypeMapping(SoVRMLText.class);
		
		
			
		addTypeMapping(SoVRMLTriangle.class);
		
		
			
		addTypeMapping(SoVRMLIndexedTriangleFanSet.class);
		
		
			
		addTypeMapping(SoVRMLIndexedTriangleSet.class);
		
		
			
		addTypeMapping(SoVRMLIndexedTriangleStripSet.class);
		
		
			
		addTypeMapping(SoVRMLTriangleSet2D.class);
		
		
			
		addTypeMapping(SoVRMLVertexLine.class);
		
		
			
		addTypeMapping(SoVRMLIndexedLine.class);
		
		
			
		addTypeMapping(SoVRMLIndexedLineSet.class);
		
		
			
		addTypeMapping(SoVRMLVertexPoint.class);
		
		
			
		addTypeMapping(SoVRMLPointSet.class);
		
		
			
		addTypeMapping(SoVRMLVertexShape.class);
		
		
			
		addTypeMapping(SoVRMLIndexedShape.class);
		
		
			
		addTypeMapping(SoVRMLIndexedFaceSet.class);
		
		
			
		addTypeMapping(SoVRMLTriangleFanSet.class);
		
		
			
		addTypeMapping(SoVRMLTriangleSet.class);
		
		
			
		addTypeMapping(SoVRMLTriangleStripSet.class);
		
		
			
		// SoShapeHints and SoTextProperty are entered here under whatever names their own methods
		// return.
		addTypeMapping(SoShapeHints.class);
		
		
			
		addTypeMapping(SoTextProperty.class);
		
		
			
		// The texture classes run from SoTexture through SoTextureUnit. SoUniformGridClipping and
		// SoUniformGridProjectionClipping from volumeviz are placed in this run, which matters
		// only if their names collide with texture classes.
		addTypeMapping(SoTexture.class);
		
		
			
		addTypeMapping(SoExtTexture2.class);
		
		
			
		addTypeMapping(SoIndexedTexture2.class);
		
		
			
		addTypeMapping(SoTexture2.class);
		
		
			
		addTypeMapping(SoUniformGridClipping.class);
		
		
			
		addTypeMapping(SoUniformGridProjectionClipping.class);
		
		
			
		addTypeMapping(SoTexture3.class);
		
		
			
		addTypeMapping(SoTextureCubeMap.class);
		
		
			
		addTypeMapping(SoTexture2Transform.class);
		
		
			
		addTypeMapping(SoTexture3Transform.class);
		
		
			
		addTypeMapping(SoTextureCombiner.class);
		
		
			
		// The ten texture coordinate classes, from SoTextureCoordinate2 to
		// SoTextureCoordinateReflectionMap, each need their own declared getClassTypeId to be
		// resolvable.
		addTypeMapping(SoTextureCoordinate2.class);
		
		
			
		addTypeMapping(SoTextureCoordinate3.class);
		
		
			
		addTypeMapping(SoTextureCoordinateBinding.class);
		
		
			
		addTypeMapping(SoTextureCoordinateFunction.class);
		
		
			
		addTypeMapping(SoTextureCoordinateDefault.class);
		
		
			
		addTypeMapping(SoTextureCoordinateEnvironment.class);
		
		
			
		addTypeMapping(SoTextureCoordinateNormalMap.class);
		
		
			
		addTypeMapping(SoTextureCoordinateObject.class);
		
		
			
		addTypeMapping(SoTextureCoordinatePlane.class);
		
		
			
		addTypeMapping(SoTextureCoordinateReflectionMap.class);
		
		
			
		addTypeMapping(SoTextureMatrix.class);
		
		
			
		addTypeMapping(SoTextureUnit.class);
		
		
			
		addTypeMapping(SoTileComposerParams.class);
		
		
			
		addTypeMapping(SoTimeHints.class);
		
		
			
		addTypeMapping(SoTracker.class);
		
		
			
		addTypeMapping(SoTransferFunction.class);
		
		
			
		// SoTransformation heads the transform nodes. SoGeoLocation from the geo package is placed
		// among them.
		addTypeMapping(SoTransformation.class);
		
		
			
		addTypeMapping(SoAntiSquish.class);
		
		
			
		addTypeMapping(SoGeoLocation.class);
		
		
			
		addTypeMapping(SoMatrixTransform.class);
		
		
			
		addTypeMapping(SoResetTransform.class);
		
		
			
		addTypeMapping(SoRotation.class);
		
		
			
		addTypeMapping(SoPendulum.class);
		
		
			
		addTypeMapping(SoRotor.class);
		
		
			
		addTypeMapping(SoRotationXYZ.class);
		
		
			
		addTypeMapping(SoScale.class);
		
		
			
		addTypeMapping(SoSurroundScale.class);
		
		
			
		// SoTransform is followed by its eight manipulator classes, from SoTransformManip to
		// SoTransformerManip. A manipulator reporting the same name as SoTransform would replace
		// it, since it is registered later.
		addTypeMapping(SoTransform.class);
		
		
			
		addTypeMapping(SoTransformManip.class);
		
		
			
		addTypeMapping(SoCenterballManip.class);
		
		
			
		addTypeMapping(SoHandleBoxManip.class);
		
		
			
		addTypeMapping(SoJackManip.class);
		
		
			
		addTypeMapping(SoTabBoxManip.class);
		
		
			
		addTypeMapping(SoTrackballManip.class);
		
		
			
		addTypeMapping(SoTransformBoxManip.class);
		
		
			
		addTypeMapping(SoTransformerManip.class);
		
		
			
		addTypeMapping(SoTranslation.class);
		
		
			
		addTypeMapping(SoShuttle.class);
		
		
			
		addTypeMapping(SoUnits.class);
		
		
			
		addTypeMapping(SoTransparencyType.class);
		
		
			
		addTypeMapping(SoVertexFlag.class);
		
		
			
		addTypeMapping(SoVertexProperty.class);
		
		
			
		addTypeMapping(SoViewport.class);
		
		
			
		addTypeMapping(SoViewportClipping.class);
		
		
			
		addTypeMapping(SoVolumeDataDrawStyle.class);
		
		
			
		addTypeMapping(SoVolumeRenderingPhysicalQuality.class);
		
		
			
		addTypeMapping(SoVolumeTransform.class);
		
		
			
		// The VRML node classes start here with SoVRMLNode and continue through SoVRMLScript.
		// SoDirectVizAppearance and the DirectViz light classes are interleaved with them.
		addTypeMapping(SoVRMLNode.class);
		
		
			
		addTypeMapping(SoVRMLAppearance.class);
		
		
			
		addTypeMapping(SoDirectVizAppearance.class);
		
		
			
		addTypeMapping(SoVRMLAudioClip.class);
		
		
			
		addTypeMapping(SoVRMLBackground.class);
		
		
			
		addTypeMapping(SoVRMLBooleanToggle.class);
		
		
			
		addTypeMapping(SoVRMLColor.class);
		
		
			
		addTypeMapping(SoVRMLColorRGBA.class);
		
		
			
		addTypeMapping(SoVRMLCoordinate.class);
		
		
			
		addTypeMapping(SoVRMLGeoCoordinate.class);
		
		
			
		addTypeMapping(SoVRMLCylinderSensor.class);
		
		
			
		addTypeMapping(SoVRMLEXTERNPROTOInstance.class);
		
		
			
		addTypeMapping(SoVRMLFillProperties.class);
		
		
			
		addTypeMapping(SoVRMLFog.class);
		
		
			
		addTypeMapping(SoVRMLFontStyle.class);
		
		
			
		addTypeMapping(SoVRMLGeoOrigin.class);
		
		
			
		addTypeMapping(SoVRMLInline.class);
		
		
			
		// SoVRMLInterpolator is followed by the boolean, integer, time and interpolator classes
		// through SoVRMLKeySensor. Each one is a separate reflective lookup.
		addTypeMapping(SoVRMLInterpolator.class);
		
		
			
		addTypeMapping(SoVRMLBooleanFilter.class);
		
		
			
		addTypeMapping(SoVRMLBooleanSequencer.class);
		
		
			
		addTypeMapping(SoVRMLBooleanTrigger.class);
		
		
			
		addTypeMapping(SoVRMLColorInterpolator.class);
		
		
			
		addTypeMapping(SoVRMLCoordinateInterpolator.class);
		
		
			
		addTypeMapping(SoVRMLCoordinateInterpolator2D.class);
		
		
			
		addTypeMapping(SoVRMLIntegerSequencer.class);
		
		
			
		addTypeMapping(SoVRMLIntegerTrigger.class);
		
		
			
		addTypeMapping(SoVRMLNormalInterpolator.class);
		
		
			
		addTypeMapping(SoVRMLOrientationInterpolator.class);
		
		
			
		addTypeMapping(SoVRMLPositionInterpolator.class);
		
		
			
		addTypeMapping(SoVRMLPositionInterpolator2D.class);
		
		
			
		addTypeMapping(SoVRMLScalarInterpolator.class);
		
		
			
		addTypeMapping(SoVRMLTimeSensor.class);
		
		
			
		addTypeMapping(SoVRMLTimeTrigger.class);
		
		
			
		addTypeMapping(SoVRMLKeySensor.class);
		
		
			
		// Each VRML light is followed by its DirectViz counterpart. These DirectViz classes are
		// not platform-guarded, unlike the manager class.
		addTypeMapping(SoVRMLLight.class);
		
		
			
		addTypeMapping(SoVRMLDirectionalLight.class);
		
		
			
		addTypeMapping(SoDirectVizDirectionalLight.class);
		
		
			
		addTypeMapping(SoVRMLPointLight.class);
		
		
			
		addTypeMapping(SoDirectVizPointLight.class);
		
		
			
		addTypeMapping(SoVRMLSpotLight.class);
		
		
			
		addTypeMapping(SoDirectVizSpotLight.class);
		
		
			
		addTypeMapping(SoVRMLLineProperties.class);
		
		
			
		addTypeMapping(SoVRMLLineSet.class);
		
		
			
		addTypeMapping(SoVRMLLoadSensor.class);
		
		
			
		addTypeMapping(SoVRMLMaterial.class);
		
		
			
		addTypeMapping(SoVRMLMetadataObject.class);
		
		
			
		addTypeMapping(SoVRMLMetadataDouble.class);
		
		
			
		addTypeMapping(SoVRMLMetadataFloat.class);
		
		
			
		addTypeMapping(SoVRMLMetadataInteger.class);
		
		
			
		addTypeMapping(SoVRMLMetadataSet.class);
		
		
			
		addTypeMapping(SoVRMLMetadataString.class);
		
		
			
		addTypeMapping(SoVRMLMultiTexture.class);
		
		
			
		addTypeMapping(SoVRMLMultiTextureCoordinate.class);
		
		
			
		addTypeMapping(SoVRMLMultiTextureTransform.class);
		
		
			
		addTypeMapping(SoVRMLNavigationInfo.class);
		
		
			
		addTypeMapping(SoVRMLNormal.class);
		
		
			
		addTypeMapping(SoVRMLPlaneSensor.class);
		
		
			
		// SoVRMLPROTOInstance is registered here. The PROTO definition and field classes are
		// registered separately further down.
		addTypeMapping(SoVRMLPROTOInstance.class);
		
		
			
		addTypeMapping(SoVRMLProximitySensor.class);
		
		
			
		addTypeMapping(SoVRMLShape.class);
		
		
			
		addTypeMapping(SoVRMLSound.class);
		
		
			
		addTypeMapping(SoVRMLSphereSensor.class);
		
		
			
		addTypeMapping(SoVRMLStringSensor.class);
		
		
			
		addTypeMapping(SoVRMLTexture.class);
		
		
			
		addTypeMapping(SoVRMLImageTexture.class);
		
		
			
		addTypeMapping(SoVRMLMovieTexture.class);
		
		
			
		addTypeMapping(SoVRMLPixelTexture.class);
		
		
			
		addTypeMapping(SoVRMLTextureBackground.class);
		
		
			
		addTypeMapping(SoVRMLTextureCoordinate.class);
		
		
			
		addTypeMapping(SoVRMLTextureCoordinateGenerator.class);
		
		
			
		addTypeMapping(SoVRMLTextureTransform.class);
		
		
			
		addTypeMapping(SoVRMLTouchSensor.class);
		
		
			
		addTypeMapping(SoVRMLGeoTouchSensor.class);
		
		
			
		addTypeMapping(SoVRMLViewpoint.class);
		
		
			
		addTypeMapping(SoVRMLGeoViewpoint.class);
		
		
			
		addTypeMapping(SoVRMLVisibilitySensor.class);
		
		
			
		addTypeMapping(SoVRMLWorldInfo.class);
		
		
			
		addTypeMapping(SoVRMLScript.class);
		
		
			
		addTypeMapping(SoWWWInline.class);
		
		
			
		// SoRegistrationResult and SoSegmentChain are imageviz classes entered after the VRML
		// nodes. Their position has no effect on lookups.
		addTypeMapping(SoRegistrationResult.class);
		
		
			
		addTypeMapping(SoSegmentChain.class);
		
		
			
		// The 16 reader classes, from SoVolumeReader to SoVRXtFileReader, come from the ldm,
		// imageviz and volumeviz packages and are each keyed by their own reported name.
		addTypeMapping(SoVolumeReader.class);
		
		
			
		addTypeMapping(SoLDMReader.class);
		
		
			
		addTypeMapping(SoVRLdmFileReader.class);
		
		
			
		addTypeMapping(SoVRLdmFileBorderReader.class);
		
		
			
		addTypeMapping(SoVRAmFileReader.class);
		
		
			
		addTypeMapping(SoVRAvsFileReader.class);
		
		
			
		addTypeMapping(SoVRDicomFileReader.class);
		
		
			
		addTypeMapping(SoVRGenericFileReader.class);
		
		
			
		addTypeMapping(SoVRImageDataReader.class);
		
		
			
		addTypeMapping(SoVRMemoryReader.class);
		
		
			
		addTypeMapping(SoVRRasterStackReader.class);
		
		
			
		addTypeMapping(SoVRSegyFileReader.class);
		
		
			
		addTypeMapping(SoVRTiffFileReader.class);
		
		
			
		addTypeMapping(SoVRVolFileReader.class);
		
		
			
		addTypeMapping(SoVRVoxFileReader.class);
		
		
			
		addTypeMapping(SoVRXtFileReader.class);
		
		
			
		// The three writer classes, SoVolumeWriter, SoVRLdmFileWriter and SoVRMemoryWriter, follow
		// the readers.
		addTypeMapping(SoVolumeWriter.class);
		
		
			
		addTypeMapping(SoVRLdmFileWriter.class);
		
		
			
		addTypeMapping(SoVRMemoryWriter.class);
		
		
			
		// The four PROTO definition and field classes complete the VRML PROTO registrations begun
		// with the instance classes above.
		addTypeMapping(SoVRMLEXTERNPROTODef.class);
		
		
			
		addTypeMapping(SoVRMLEXTERNPROTOField.class);
		
		
			
		addTypeMapping(SoVRMLPROTODef.class);
		
		
			
		addTypeMapping(SoVRMLPROTOField.class);
		
		
			
		// SoCache and SoGLRenderCache are registered as separate entries. Each needs its own
		// declared getClassTypeId.
		addTypeMapping(SoCache.class);
		
		
			
		addTypeMapping(SoGLRenderCache.class);
		
		
			
		// The nine buffer object classes, from SoBufferObject to SoGLBufferObject, include six CPU
		// buffer classes from the ldm tiles package.
		addTypeMapping(SoBufferObject.class);
		
		
			
		addTypeMapping(SoCpuBufferObject.class);
		
		
			
		addTypeMapping(SoCpuBufferBasicProperty.class);
		
		
			
		addTypeMapping(SoCpuBufferAsyncBasicProperty.class);
		
		
			
		addTypeMapping(SoCpuBufferBitSet.class);
		
		
			
		addTypeMapping(SoCpuBufferCompressed.class);
		
		
			
		addTypeMapping(SoCpuBufferFromVolumeReader.class);
		
		
			
		addTypeMapping(SoCpuBufferUniform.class);
		
		
			
		addTypeMapping(SoGLBufferObject.class);
		
		
			
		// SoInputReader and SoSTLInputReader are the two input reader classes. The STL write
		// action is registered among the actions below.
		addTypeMapping(SoInputReader.class);
		
		
			
		addTypeMapping(SoSTLInputReader.class);
		
		
			
		// The action classes start here with SoAction. The run contains 42 calls, one of which
		// happens only on Windows.
		addTypeMapping(SoAction.class);
		
		
			
		addTypeMapping(SoBevelAction.class);
		
		
			
		addTypeMapping(SoCallbackAction.class);
		
		
			
		addTypeMapping(SoLdmValuationAction.class);
		
		
			
		addTypeMapping(SoSTLWriteAction.class);
		
		
			
		addTypeMapping(SoToU3DAction.class);
		
		
			
		addTypeMapping(SoToPDFAction.class);
		
		
			
		addTypeMapping(SoCSGAction.class);
		
		
			
		addTypeMapping(SoDistributeAction.class);
		
		
			
		// SoGetBoundingBoxAction is followed by the scaleviz ScGetBoundingBoxAction. The same
		// pattern applies to the primitive count and ray pick actions, and each class reports its
		// own name.
		addTypeMapping(SoGetBoundingBoxAction.class);
		
		
			
		addTypeMapping(ScGetBoundingBoxAction.class);
		
		
			
		addTypeMapping(SoGetMatrixAction.class);
		
		
			
		addTypeMapping(SoGetPrimitiveCountAction.class);
		
		
			
		addTypeMapping(ScGetPrimitiveCountAction.class);
		
		
			
		// SoGLRenderAction precedes the two highlight render actions. If either highlight action
		// reported the render action's name, it would take over that entry.
		addTypeMapping(SoGLRenderAction.class);
		
		
			
		addTypeMapping(SoBoxHighlightRenderAction.class);
		
		
			
		addTypeMapping(SoLineHighlightRenderAction.class);
		
		
			
		addTypeMapping(SoHandleEventAction.class);
		
		
			
		addTypeMapping(SoIntersectionDetectionAction.class);
		
		
			
		addTypeMapping(SoNurbsBREPAction.class);
		
		
			
		addTypeMapping(SoPickAction.class);
		
		
			
		addTypeMapping(SoRayPickAction.class);
		
		
			
		addTypeMapping(ScRayPickAction.class);
		
		
			
		addTypeMapping(SoSearchAction.class);
		
		
			
		addTypeMapping(SoSearchDepthOffsetAction.class);
		
		
			
		addTypeMapping(SoSearchPathAction.class);
		
		
			
		addTypeMapping(SoSearchStepAction.class);
		
		
			
		addTypeMapping(SoSimplifyAction.class);
		
		
			
		addTypeMapping(SoGlobalSimplifyAction.class);
		
		
			
		addTypeMapping(SoReorganizeAction.class);
		
		
			
		addTypeMapping(SoShapeSimplifyAction.class);
		
		
			
		addTypeMapping(SoSplitGeometryAction.class);
		
		
			
		addTypeMapping(SoToHTMLAction.class);
		
		
			
		addTypeMapping(SoToVRMLAction.class);
		
		
			
		addTypeMapping(SoToVRML2Action.class);
		
		
			
		addTypeMapping(PoToVRML2Action.class);
		
		
			
		// SoVectorizeAction and SoVectorizeCGMAction are registered on every platform. The GDI
		// variant below is conditional.
		addTypeMapping(SoVectorizeAction.class);
		
		
			
		addTypeMapping(SoVectorizeCGMAction.class);
		
		// The test is the opposite of the earlier one: the registration happens only when the
		// lower-cased os.name starts with "win". A value such as "Windows" passes, while "Linux"
		// does not, and there getJavaClass throws SoInternalError for the GDI action's name.
		if (System.getProperty("os.name").toLowerCase().startsWith("win"))
		{
			// Reached only when the lower-cased os.name starts with "win".
			addTypeMapping(SoVectorizeGDIAction.class);
		}
		
		
			
		// The HPGL, PS and write actions after the conditional run on every platform, so the
		// platform check affects only the single GDI registration.
		addTypeMapping(SoVectorizeHPGLAction.class);
		
		
			
		addTypeMapping(SoVectorizePSAction.class);
		
		
			
		addTypeMapping(SoWriteAction.class);
		
		
			
		// The three data compressor classes, SoDataCompressor, SoGzipDataCompressor and
		// SoJpegDataCompressor, are entered here.
		addTypeMapping(SoDataCompressor.class);
		
		
			
		addTypeMapping(SoGzipDataCompressor.class);
		
		
			
		addTypeMapping(SoJpegDataCompressor.class);
		
		
			
		// These 17 detail classes, from SoDetail to SoVolumeSkinDetail, mix inventor and volumeviz
		// details. Each class has its own entry.
		addTypeMapping(SoDetail.class);
		
		
			
		addTypeMapping(SoConeDetail.class);
		
		
			
		addTypeMapping(SoCubeDetail.class);
		
		
			
		addTypeMapping(SoCylinderDetail.class);
		
		
			
		addTypeMapping(SoFaceDetail.class);
		
		
			
		addTypeMapping(SoHeightFieldDetail.class);
		
		
			
		addTypeMapping(SoLineDetail.class);
		
		
			
		addTypeMapping(SoNodeKitDetail.class);
		
		
			
		addTypeMapping(SoPointDetail.class);
		
		
			
		addTypeMapping(SoSliceDetail.class);
		
		
			
		addTypeMapping(SoObliqueSliceDetail.class);
		
		
			
		addTypeMapping(SoOrthoSliceDetail.class);
		
		
			
		addTypeMapping(SoTextDetail.class);
		
		
			
		addTypeMapping(SoVolumeDetail.class);
		
		
			
		addTypeMapping(SoFenceSliceDetail.class);
		
		
			
		addTypeMapping(SoVolumeRenderDetail.class);
		
		
			
		addTypeMapping(SoVolumeSkinDetail.class);
		
		
			
		// The element classes start with SoElement and run for 180 calls, up to
		// SoGLViewportRegionElement. Each call adds one reflective lookup to the time taken by the
		// first use of NativeTypeMap.
		addTypeMapping(SoElement.class);
		
		
			
		addTypeMapping(SoAccumulatedElement.class);
		
		
			
		addTypeMapping(SoClipPlaneElement.class);
		
		
			
		addTypeMapping(SoGLClipPlaneElement.class);
		
		
			
		addTypeMapping(SoDataRangeElement.class);
		
		
			
		addTypeMapping(SoDirectVizLightShaderElement.class);
		
		
			
		addTypeMapping(SoInteractiveComplexityElement.class);
		
		
			
		addTypeMapping(SoLightElement.class);
		
		
			
		addTypeMapping(SoModelMatrixElement.class);
		
		
			
		addTypeMapping(SoBBoxModelMatrixElement.class);
		
		
			
		addTypeMapping(SoGLModelMatrixElement.class);
		
		
			
		addTypeMapping(SoProfileElement.class);
		
		
			
		addTypeMapping(SoTextureMatrixElement.class);
		
		
			
		addTypeMapping(SoGLTextureMatrixElement.class);
		
		
			
		addTypeMapping(SoTextureUnitElement.class);
		
		
			
		addTypeMapping(SoGLTextureUnitElement.class);
		
		
			
		addTypeMapping(SoTransferFunctionElement.class);
		
		
			
		addTypeMapping(SoUniformGridClippingElement.class);
		
		
			
		addTypeMapping(SoUniformShaderParameterElement.class);
		
		
			
		addTypeMapping(SoGLUniformShaderParameterElement.class);
		
		
			
		addTypeMapping(SoVertexShaderParameterElement.class);
		
		
			
		addTypeMapping(SoVolumeTransformElement.class);
		
		
			
		// SoBBoxCacheElement and SoCacheElement are followed by the depth buffer and float-valued
		// elements. Each is keyed only by its own reported name.
		addTypeMapping(SoBBoxCacheElement.class);
		
		
			
		addTypeMapping(SoCacheElement.class);
		
		
			
		addTypeMapping(SoDepthBufferElement.class);
		
		
			
		addTypeMapping(SoGLDepthBufferElement.class);
		
		
			
		addTypeMapping(SoFloatElement.class);
		
		
			
		addTypeMapping(SoComplexityElement.class);
		
		
			
		addTypeMapping(SoCreaseAngleElement.class);
		
		
			
		addTypeMapping(SoDecimationPercentageElement.class);
		
		
			
		addTypeMapping(SoDepthOffsetElement.class);
		
		
			
		addTypeMapping(SoFocalDistanceElement.class);
		
		
			
		addTypeMapping(SoFontSizeElement.class);
		
		
			
		addTypeMapping(SoLineWidthElement.class);
		
		
			
		addTypeMapping(SoGLLineWidthElement.class);
		
		
			
		addTypeMapping(SoNeighborToleranceElement.class);
		
		
			
		addTypeMapping(SoPointSizeElement.class);
		
		
			
		addTypeMapping(SoGLPointSizeElement.class);
		
		
			
		addTypeMapping(SoTextAliasingFactorElement.class);
		
		
			
		addTypeMapping(SoTextBackFrameLineWidthElement.class);
		
		
			
		addTypeMapping(SoTextMarginElement.class);
		
		
			
		addTypeMapping(SoTextureQualityElement.class);
		
		
			
		addTypeMapping(SoFullSceneAntialiasingElement.class);
		
		
			
		addTypeMapping(SoGLFullSceneAntialiasingElement.class);
		
		
			
		addTypeMapping(SoGLCacheContextElement.class);
		
		
			
		addTypeMapping(SoGLRenderPassElement.class);
		
		
			
		addTypeMapping(SoGLUpdateAreaElement.class);
		
		
			
		// SoInt32Element heads the integer-valued elements that run through SoUnitsElement. A
		// collision among them would leave the later class mapped.
		addTypeMapping(SoInt32Element.class);
		
		
			
		addTypeMapping(SoAnnoText3CharOrientElement.class);
		
		
			
		addTypeMapping(SoAnnoText3FontSizeHintElement.class);
		
		
			
		addTypeMapping(SoAnnoText3RenderPrintElement.class);
		
		
			
		addTypeMapping(SoBBoxTypeElement.class);
		
		
			
		addTypeMapping(SoComplexityTypeElement.class);
		
		
			
		addTypeMapping(SoDecimationTypeElement.class);
		
		
			
		addTypeMapping(SoDrawBufferElement.class);
		
		
			
		addTypeMapping(SoGLDrawBufferElement.class);
		
		
			
		addTypeMapping(SoDrawStyleElement.class);
		
		
			
		addTypeMapping(SoGLDrawStyleElement.class);
		
		
			
		addTypeMapping(SoGLShadowStyleElement.class);
		
		
			
		addTypeMapping(SoFontRenderStyleElement.class);
		
		
			
		addTypeMapping(SoGeoRenderElement.class);
		
		
			
		addTypeMapping(SoGLLightIdElement.class);
		
		
			
		addTypeMapping(SoInteractiveSwitchElement.class);
		
		
			
		addTypeMapping(SoMaterialBindingElement.class);
		
		
			
		addTypeMapping(SoNormalBindingElement.class);
		
		
			
		addTypeMapping(SoPickMethodElement.class);
		
		
			
		addTypeMapping(SoPickStyleElement.class);
		
		
			
		addTypeMapping(SoSwitchElement.class);
		
		
			
		addTypeMapping(SoTextAlignmentHElement.class);
		
		
			
		addTypeMapping(SoTextAlignmentVElement.class);
		
		
			
		addTypeMapping(SoTextKerningElement.class);
		
		
			
		addTypeMapping(SoTextOrientationElement.class);
		
		
			
		addTypeMapping(SoTextOutlineEnabledElement.class);
		
		
			
		addTypeMapping(SoTextStyleElement.class);
		
		
			
		addTypeMapping(SoTextureSendingEnabledElement.class);
		
		
			
		addTypeMapping(SoTransparencyTypeElement.class);
		
		
			
		addTypeMapping(SoGLTransparencyTypeElement.class);
		
		
			
		addTypeMapping(SoUnitsElement.class);
		
		
			
		addTypeMapping(SoInt32ListElement.class);
		
		
			
		addTypeMapping(SoMultiSwitchElement.class);
		
		
			
		addTypeMapping(SoInteractionElement.class);
		
		
			
		addTypeMapping(SoLazyElement.class);
		
		
			
		addTypeMapping(SoGLLazyElement.class);
		
		
			
		addTypeMapping(SoLocalBBoxMatrixElement.class);
		
		
			
		addTypeMapping(SoLogicalViewportElement.class);
		
		
			
		addTypeMapping(SoModifyLogicalViewportElement.class);
		
		
			
		addTypeMapping(SoModifyViewVolumeElement.class);
		
		
			
		addTypeMapping(SoOverrideElement.class);
		
		
			
		addTypeMapping(SoPickRayElement.class);
		
		
			
		addTypeMapping(SoReplacedElement.class);
		
		
			
		// These 13 meshviz element classes, from PoBevelEdgeElement to PoProfileElement, are
		// interleaved with inventor elements.
		addTypeMapping(PoBevelEdgeElement.class);
		
		
			
		addTypeMapping(PoCellFilterElement.class);
		
		
			
		addTypeMapping(PoDataMappingElement.class);
		
		
			
		addTypeMapping(PoDateFormatMappingElement.class);
		
		
			
		addTypeMapping(PoDomainElement.class);
		
		
			
		addTypeMapping(PoIsovaluesListElement.class);
		
		
			
		addTypeMapping(PoLabelHintsElement.class);
		
		
			
		addTypeMapping(PoMesh1DFilterElement.class);
		
		
			
		addTypeMapping(PoMesh1DHintsElement.class);
		
		
			
		addTypeMapping(PoMeshElement.class);
		
		
			
		addTypeMapping(PoMiscTextAttrElement.class);
		
		
			
		addTypeMapping(PoNumericDisplayFormatElement.class);
		
		
			
		addTypeMapping(PoProfileElement.class);
		
		
			
		// From SoBevelPropertyElement onward, the remaining elements mix the inventor, ldm,
		// volumeviz and DirectViz packages. Lookups ignore these package boundaries.
		addTypeMapping(SoBevelPropertyElement.class);
		
		
			
		addTypeMapping(SoBumpMappingPropertyElement.class);
		
		
			
		addTypeMapping(SoColorMapElement.class);
		
		
			
		addTypeMapping(SoGLColorMapElement.class);
		
		
			
		addTypeMapping(SoCoordinateElement.class);
		
		
			
		addTypeMapping(SoGLCoordinateElement.class);
		
		
			
		addTypeMapping(SoDataCompositorElement.class);
		
		
			
		addTypeMapping(SoDataSetElement.class);
		
		
			
		addTypeMapping(SoDataSetIdElement.class);
		
		
			
		addTypeMapping(SoDirectVizCameraShaderElement.class);
		
		
			
		addTypeMapping(SoDirectVizEnvironmentShaderElement.class);
		
		
			
		addTypeMapping(SoDirectVizShaderElement.class);
		
		
			
		addTypeMapping(SoEdgeFlagElement.class);
		
		
			
		addTypeMapping(SoEnvironmentElement.class);
		
		
			
		addTypeMapping(SoGLEnvironmentElement.class);
		
		
			
		addTypeMapping(SoFontNameElement.class);
		
		
			
		addTypeMapping(SoGeometryPriorityElement.class);
		
		
			
		addTypeMapping(SoGeoOriginElement.class);
		
		
			
		addTypeMapping(SoGLExtTextureImageElement.class);
		
		
			
		addTypeMapping(SoLightAttenuationElement.class);
		
		
			
		addTypeMapping(SoLinePatternElement.class);
		
		
			
		addTypeMapping(SoGLLinePatternElement.class);
		
		
			
		addTypeMapping(SoMaterialElement.class);
		
		
			
		addTypeMapping(SoMultipleInstanceElement.class);
		
		
			
		addTypeMapping(SoNormalElement.class);
		
		
			
		addTypeMapping(SoGLNormalElement.class);
		
		
			
		addTypeMapping(SoNurbsPropertyElement.class);
		
		
			
		addTypeMapping(SoPatternElement.class);
		
		
			
		addTypeMapping(SoGLPatternElement.class);
		
		
			
		addTypeMapping(SoPolygonOffsetElement.class);
		
		
			
		addTypeMapping(SoGLPolygonOffsetElement.class);
		
		
			
		addTypeMapping(SoProfileCoordinateElement.class);
		
		
			
		addTypeMapping(SoProjectionElement.class);
		
		
			
		addTypeMapping(SoProjectionMatrixElement.class);
		
		
			
		addTypeMapping(SoGLProjectionMatrixElement.class);
		
		
			
		addTypeMapping(SoRenderObjectListElement.class);
		
		
			
		addTypeMapping(SoROIElement.class);
		
		
			
		addTypeMapping(SoShaderProgramElement.class);
		
		
			
		addTypeMapping(SoGLShaderProgramElement.class);
		
		
			
		addTypeMapping(SoTextStyleColorsElement.class);
		
		
			
		addTypeMapping(SoTextTextureQualityRangeElement.class);
		
		
			
		addTypeMapping(SoTextureNameElement.class);
		
		
			
		addTypeMapping(SoTimeHintsElement.class);
		
		
			
		addTypeMapping(SoVertexFlagElement.class);
		
		
			
		addTypeMapping(SoViewingMatrixElement.class);
		
		
			
		addTypeMapping(SoGLViewingMatrixElement.class);
		
		
			
		addTypeMapping(SoViewVolumeElement.class);
		
		
			
		addTypeMapping(SoVolumeClippingGroupElement.class);
		
		
			
		addTypeMapping(SoVolumeGroupElement.class);
		
		
			
		addTypeMapping(SoVolumeRenderingQualityElement.class);
		
		
			
		// The texture-related elements, from SoReplacedTextureElement to
		// SoTextureTransformElement, pair each base element with its GL variant, and each class is
		// registered under its own name.
		addTypeMapping(SoReplacedTextureElement.class);
		
		
			
		addTypeMapping(SoTexture3EnabledElement.class);
		
		
			
		addTypeMapping(SoGLTexture3EnabledElement.class);
		
		
			
		addTypeMapping(SoTextureCombinerElement.class);
		
		
			
		addTypeMapping(SoGLTextureCombinerElement.class);
		
		
			
		addTypeMapping(SoTextureCoordinate3Element.class);
		
		
			
		addTypeMapping(SoGLTextureCoordinate3Element.class);
		
		
			
		addTypeMapping(SoTextureCoordinateBindingElement.class);
		
		
			
		addTypeMapping(SoTextureCoordinateElement.class);
		
		
			
		addTypeMapping(SoGLTextureCoordinateElement.class);
		
		
			
		addTypeMapping(SoTextureCubeMapEnabledElement.class);
		
		
			
		addTypeMapping(SoGLTextureCubeMapEnabledElement.class);
		
		
			
		addTypeMapping(SoTextureEnabledElement.class);
		
		
			
		addTypeMapping(SoGLTextureEnabledElement.class);
		
		
			
		addTypeMapping(SoTextureImageElementBase.class);
		
		
			
		addTypeMapping(SoTextureImage3Element.class);
		
		
			
		addTypeMapping(SoGLTextureImage3Element.class);
		
		
			
		addTypeMapping(SoTextureImageElement.class);
		
		
			
		addTypeMapping(SoGLTextureImageElement.class);
		
		
			
		addTypeMapping(SoTextureTransformElement.class);
		
		
			
		addTypeMapping(SoShapeHintsElement.class);
		
		
			
		addTypeMapping(SoGLShapeHintsElement.class);
		
		
			
		addTypeMapping(SoShapeStyleElement.class);
		
		
			
		addTypeMapping(SoStereoElement.class);
		
		
			
		addTypeMapping(SoTextureOverrideElement.class);
		
		
			
		addTypeMapping(SoViewportRegionElement.class);
		
		
			
		addTypeMapping(SoGLViewportRegionElement.class);
		
		
			
		// The six error classes, from SoError to SoReadError, are resolvable by getJavaClass once
		// this block has run, provided each declares getClassTypeId itself.
		addTypeMapping(SoError.class);
		
		
			
		addTypeMapping(SoDebugError.class);
		
		
			
		addTypeMapping(SoErrorStack.class);
		
		
			
		addTypeMapping(SoGLError.class);
		
		
			
		addTypeMapping(SoMemoryError.class);
		
		
			
		addTypeMapping(SoReadError.class);
		
		
			
		// The 16 event classes, from SoEvent to SoTrackerEvent, come from the events, gestures and
		// touch packages.
		addTypeMapping(SoEvent.class);
		
		
			
		addTypeMapping(SoButtonEvent.class);
		
		
			
		addTypeMapping(SoControllerButtonEvent.class);
		
		
			
		addTypeMapping(SoKeyboardEvent.class);
		
		
			
		addTypeMapping(SoMouseButtonEvent.class);
		
		
			
		addTypeMapping(SoSpaceballButtonEvent.class);
		
		
			
		// SoGestureEvent is followed by its four gesture event classes. If any of them only
		// inherited getClassTypeId, that class would be skipped.
		addTypeMapping(SoGestureEvent.class);
		
		
			
		addTypeMapping(SoDoubleTapGestureEvent.class);
		
		
			
		addTypeMapping(SoLongTapGestureEvent.class);
		
		
			
		addTypeMapping(SoRotateGestureEvent.class);
		
		
			
		addTypeMapping(SoScaleGestureEvent.class);
		
		
			
		addTypeMapping(SoLocation2Event.class);
		
		
			
		addTypeMapping(SoMotion3Event.class);
		
		
			
		addTypeMapping(SoMouseWheelEvent.class);
		
		
			
		addTypeMapping(SoTouchEvent.class);
		
		
			
		addTypeMapping(SoTrackerEvent.class);
		
		
			
		// SoField is registered before SoMField and SoSField, which head the multi-value and
		// single-value field runs.
		addTypeMapping(SoField.class);
		
		
			
		// The 48 calls from SoMField to SoMFVec4us cover the multi-value field classes, including
		// the imageviz SoMFDataMeasure and the two kernel field classes.
		addTypeMapping(SoMField.class);
		
		
			
		addTypeMapping(SoMFBool.class);
		
		
			
		addTypeMapping(SoMFBufferObject.class);
		
		
			
		addTypeMapping(SoMFColor.class);
		
		
			
		addTypeMapping(SoMFColorRGBA.class);
		
		
			
		addTypeMapping(SoMFDataMeasure.class);
		
		
			
		addTypeMapping(SoMFDouble.class);
		
		
			
		addTypeMapping(SoMFEngine.class);
		
		
			
		addTypeMapping(SoMFEnum.class);
		
		
			
		addTypeMapping(SoMFBitMask.class);
		
		
			
		addTypeMapping(SoMFFieldContainer.class);
		
		
			
		addTypeMapping(SoMFFloat.class);
		
		
			
		addTypeMapping(SoMFInstanceParameter.class);
		
		
			
		addTypeMapping(SoMFInt32.class);
		
		
			
		addTypeMapping(SoMFInt64.class);
		
		
			
		addTypeMapping(SoMFKernel2i32.class);
		
		
			
		addTypeMapping(SoMFKernel3i32.class);
		
		
			
		addTypeMapping(SoMFMatrix.class);
		
		
			
		addTypeMapping(SoMFName.class);
		
		
			
		addTypeMapping(SoMFNode.class);
		
		
			
		addTypeMapping(SoMFPath.class);
		
		
			
		addTypeMapping(SoMFPlane.class);
		
		
			
		addTypeMapping(SoMFRotation.class);
		
		
			
		addTypeMapping(SoMFShort.class);
		
		
			
		addTypeMapping(SoMFString.class);
		
		
			
		addTypeMapping(SoMFFilePathString.class);
		
		
			
		addTypeMapping(SoMFTime.class);
		
		
			
		addTypeMapping(SoMFUByte.class);
		
		
			
		addTypeMapping(SoMFUInt32.class);
		
		
			
		addTypeMapping(SoMFUniformShaderParameter.class);
		
		
			
		addTypeMapping(SoMFUShort.class);
		
		
			
		// The vector-valued multi fields, from SoMFVec2d to SoMFVec4us, each report a distinct
		// name, so each gets its own entry.
		addTypeMapping(SoMFVec2d.class);
		
		
			
		addTypeMapping(SoMFVec2f.class);
		
		
			
		addTypeMapping(SoMFVec2i32.class);
		
		
			
		addTypeMapping(SoMFVec2s.class);
		
		
			
		addTypeMapping(SoMFVec2String.class);
		
		
			
		addTypeMapping(SoMFVec2FilePathString.class);
		
		
			
		addTypeMapping(SoMFVec3d.class);
		
		
			
		addTypeMapping(SoMFVec3f.class);
		
		
			
		addTypeMapping(SoMFVec3i32.class);
		
		
			
		addTypeMapping(SoMFVec3s.class);
		
		
			
		addTypeMapping(SoMFVec4b.class);
		
		
			
		addTypeMapping(SoMFVec4f.class);
		
		
			
		addTypeMapping(SoMFVec4i32.class);
		
		
			
		addTypeMapping(SoMFVec4s.class);
		
		
			
		addTypeMapping(SoMFVec4ub.class);
		
		
			
		addTypeMapping(SoMFVec4ui32.class);
		
		
			
		addTypeMapping(SoMFVec4us.class);
		
		
			
		// SoSField heads the 77 single-value field calls that close the block.
		addTypeMapping(SoSField.class);
		
		
			
		// PoSFMesh and the 15 mesh field classes after it correspond to the meshviz mesh and grid
		// nodes registered near the start of the block.
		addTypeMapping(PoSFMesh.class);
		
		
			
		addTypeMapping(PoSFCartesianGrid2D.class);
		
		
			
		addTypeMapping(PoSFCartesianGrid3D.class);
		
		
			
		addTypeMapping(PoSFHexahedronMesh3D.class);
		
		
			
		addTypeMapping(PoSFIndexedMesh2D.class);
		
		
			
		addTypeMapping(PoSFIndexedMesh3D.class);
		
		
			
		addTypeMapping(PoSFIrregularMesh1D.class);
		
		
			
		addTypeMapping(PoSFParalCartesianGrid2D.class);
		
		
			
		addTypeMapping(PoSFParalCartesianGrid3D.class);
		
		
			
		addTypeMapping(PoSFPolarGrid2D.class);
		
		
			
		addTypeMapping(PoSFQuadrangleMesh2D.class);
		
		
			
		addTypeMapping(PoSFRegularCartesianGrid2D.class);
		
		
			
		addTypeMapping(PoSFRegularCartesianGrid3D.class);
		
		
			
		addTypeMapping(PoSFRegularMesh1D.class);
		
		
			
		addTypeMapping(PoSFTetrahedronMesh3D.class);
		
		
			
		addTypeMapping(PoSFTriangleMesh2D.class);
		
		
			
		// The three array field classes precede the scalar and box single-value fields. Each needs
		// its own declared getClassTypeId.
		addTypeMapping(SoSFArray.class);
		
		
			
		addTypeMapping(SoSFArray2D.class);
		
		
			
		addTypeMapping(SoSFArray3D.class);
		
		
			
		addTypeMapping(SoSFBool.class);
		
		
			
		addTypeMapping(SoSFBox2f.class);
		
		
			
		addTypeMapping(SoSFBox3f.class);
		
		
			
		addTypeMapping(SoSFBox3i32.class);
		
		
			
		addTypeMapping(SoSFBox3s.class);
		
		
			
		addTypeMapping(SoSFBox4i32.class);
		
		
			
		addTypeMapping(SoSFBufferObject.class);
		
		
			
		addTypeMapping(SoSFColor.class);
		
		
			
		addTypeMapping(SoSFColorRGBA.class);
		
		
			
		addTypeMapping(SoSFDouble.class);
		
		
			
		addTypeMapping(SoSFEngine.class);
		
		
			
		addTypeMapping(SoSFEnum.class);
		
		
			
		addTypeMapping(SoSFBitMask.class);
		
		
			
		addTypeMapping(SoSFFieldContainer.class);
		
		
			
		// The imageviz single-value fields, from SoSFAnalysisResult to SoSFSegmentChain, are
		// placed between SoSFFieldContainer and SoSFFloat rather than grouped by package.
		addTypeMapping(SoSFAnalysisResult.class);
		
		
			
		addTypeMapping(SoSFImageAnalysisResult.class);
		
		
			
		addTypeMapping(SoSFLabelAnalysisResult.class);
		
		
			
		addTypeMapping(SoSFDataMeasure.class);
		
		
			
		addTypeMapping(SoSFDataMeasureAttributes.class);
		
		
			
		addTypeMapping(SoSFImageDataAdapter.class);
		
		
			
		addTypeMapping(SoSFLDMDataTransform.class);
		
		
			
		addTypeMapping(SoSFLDMResourceParameters.class);
		
		
			
		addTypeMapping(SoSFMaterial.class);
		
		
			
		addTypeMapping(SoSFMorphoLut2D.class);
		
		
			
		addTypeMapping(SoSFMorphoLut3D.class);
		
		
			
		addTypeMapping(SoSFSegmentChain.class);
		
		
			
		// SoSFFloat through SoSFVec4i32 finish the single-value fields. Each entry replaces
		// nothing, unless its name collides with one registered earlier.
		addTypeMapping(SoSFFloat.class);
		
		
			
		addTypeMapping(SoSFImage.class);
		
		
			
		addTypeMapping(SoSFImage3.class);
		
		
			
		addTypeMapping(SoSFInt32.class);
		
		
			
		addTypeMapping(SoSFInt64.class);
		
		
			
		addTypeMapping(SoSFKernel2i32.class);
		
		
			
		addTypeMapping(SoSFKernel3i32.class);
		
		
			
		addTypeMapping(SoSFMatrix.class);
		
		
			
		addTypeMapping(SoSFMemObj.class);
		
		
			
		addTypeMapping(SoSFName.class);
		
		
			
		addTypeMapping(SoSFNode.class);
		
		
			
		addTypeMapping(SoSFPath.class);
		
		
			
		addTypeMapping(SoSFPlane.class);
		
		
			
		addTypeMapping(SoSFRotation.class);
		
		
			
		addTypeMapping(SoSFShort.class);
		
		
			
		addTypeMapping(SoSFString.class);
		
		
			
		addTypeMapping(SoSFFilePathString.class);
		
		
			
		addTypeMapping(SoSFTime.class);
		
		
			
		addTypeMapping(SoSFTrigger.class);
		
		
			
		addTypeMapping(SoSFUByte.class);
		
		
			
		addTypeMapping(SoSFUInt32.class);
		
		
			
		addTypeMapping(SoSFUShort.class);
		
		
			
		addTypeMapping(SoSFVec2d.class);
		
		
			
		addTypeMapping(SoSFVec2f.class);
		
		
			
		addTypeMapping(SoSFVec2i32.class);
		
		
			
		addTypeMapping(SoSFVec2s.class);
		
		
			
		addTypeMapping(SoSFVec3d.class);
		
		
			
		addTypeMapping(SoSFVec3f.class);
		
		
			
		addTypeMapping(SoSFVec3i32.class);
		
		
			
		addTypeMapping(SoSFVec4f.class);
		
		
			
		// This is the last registration. When the block completes, the name-to-class table holds
		// every entry it will receive from initialization, and later changes come only from
		// addTypeMapping or processCustomClass.
		addTypeMapping(SoSFVec4i32.class);
		

    }
}
