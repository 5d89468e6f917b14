import java.io.BufferedReader;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class CorrectorWithEval {
    
    // Runs every corrector variant over a test file and prints suggestion and error-detection scores.
    // The test file repeats blocks of three lines: the sentence, its solutions as "[index:word,...]", and a skipped line.
    public static void main (String[] args){
		
    	CorrectorWithEval c = new CorrectorWithEval(args[0] /* ngrams*/, 
								    			args[1] /*confusion sets*/,  
								    			args[3] /*language model*/,
								    			args[4] /*vocabulary*/, 
								    			args[5] /*words file*/, 
								    			args[6] /* dependency parser model */
                                                );

    	int tp345 = 0;
    	int fp345 = 0;
    	int tn345 = 0;
    	int fn345 = 0; 

    	int errorsTP345 = 0;
    	int errorsFP345 = 0;
    	int errorsTN345 = 0;
    	int errorsFN345 = 0; 

    	int tpBaselineo3 = 0;
    	int fpBaselineo3 = 0;
    	int tnBaselineo3 = 0;
    	int fnBaselineo3 = 0; 

        int errorsTPBaselineo3 = 0;
        int errorsFPBaselineo3 = 0;
        int errorsTNBaselineo3 = 0;
        int errorsFNBaselineo3 = 0; 

        int tpBaseline34 = 0;
        int fpBaseline34 = 0;
        int tnBaseline34 = 0;
        int fnBaseline34 = 0; 

        int errorsTPBaseline34 = 0;
        int errorsFPBaseline34 = 0;
        int errorsTNBaseline34 = 0;
        int errorsFNBaseline34 = 0; 
        
    	int tpBaseline45 = 0;
    	int fpBaseline45 = 0;
    	int tnBaseline45 = 0;
    	int fnBaseline45 = 0; 

        int errorsTPBaseline45 = 0;
        int errorsFPBaseline45 = 0;
        int errorsTNBaseline45 = 0;
        int errorsFNBaseline45 = 0; 
        
    	int tpBaselineo4 = 0;
    	int fpBaselineo4 = 0;
    	int tnBaselineo4 = 0;
    	int fnBaselineo4 = 0; 
    	
    	int errorsTPBaselineo4 = 0;
    	int errorsFPBaselineo4 = 0;
    	int errorsTNBaselineo4 = 0;
    	int errorsFNBaselineo4 = 0;  
    	
    	int tpBaselineo5 = 0;
    	int fpBaselineo5 = 0;
    	int tnBaselineo5 = 0;
    	int fnBaselineo5 = 0; 
    	
    	int errorsTPBaselineo5 = 0;
    	int errorsFPBaselineo5 = 0;
    	int errorsTNBaselineo5 = 0;
    	int errorsFNBaselineo5 = 0; 
    	
    	int tpLM = 0;
    	int fpLM = 0;
    	int tnLM = 0;
    	int fnLM = 0;     	    	
    	
    	int errorsTPLM = 0;
    	int errorsFPLM = 0;
    	int errorsTNLM = 0;
    	int errorsFNLM = 0;     	
    	
    	int tpDP = 0;
    	int fpDP = 0;
    	int tnDP = 0;
    	int fnDP = 0;
    	
    	int errorsTPDP = 0;
    	int errorsFPDP = 0;
    	int errorsTNDP = 0;
    	int errorsFNDP = 0;    	
    	
    	int tp = 0;
    	int fp = 0;
    	int tn = 0;
    	int fn = 0;
    	
    	int errorsTP = 0;
    	int errorsFP = 0;
    	int errorsTN = 0;
    	int errorsFN = 0;    	
    	
    	int total = 0;

    	try {    	
    		
    		BufferedReader br = new BufferedReader (new FileReader(args[2] /* input testfile*/));
    		
    		int cont = 0;
    		String line = "";
    		
    		while(br.ready()) {
    			if (cont == 0){
    				line = br.readLine();
    				total++;
    				cont++;
    			}
    			else if (cont == 1){
    				String solutions = br.readLine();
    				HashMap<Integer,String> sols = new HashMap<Integer,String>();
    				solutions = solutions.replaceAll("\\[","");
    				solutions = solutions.replaceAll("\\]","");
    				String[] splitSol = solutions.split(",");
    				for (int i = 0; i < splitSol.length; i++){
    					String w = splitSol[i];
    					String index = w.split(":")[0];
    					String word = w.split(":")[1];
    					sols.put(Integer.parseInt(index), word); 
    				}
    				
    				System.out.println("***************************************");
    				System.out.println(line);
    				HashMap<Integer, ArrayList<String>> output1 = c.runCorrectorBaseline(line);
    				
    				Iterator<Integer> it = sols.keySet().iterator();
    				while (it.hasNext()){
    					Integer wi= it.next();
    					String sugg = sols.get(wi);
    					if (output1.get(wi) != null){
	    					if (output1.get(wi).contains(sugg)){
	    						tp345++;
	    					}else {
	    						fp345++;
	    					}
    					}
    					else{
    						fn345++;
    					}
    				}
    				
    				String[] tokens = line.split(" ");

    				for (int i = 0; i < tokens.length; i++){
    					if (!sols.containsKey(i) && !output1.containsKey(i)){
    						tn345++;
							errorsTN345++;
		    			}
						else if (!sols.containsKey(i) && output1.containsKey(i)){
						    errorsFP345++;
						}
						else if (sols.containsKey(i) && output1.containsKey(i)){
						    errorsTP345++;
						}
		    			else if (sols.containsKey(i) && !output1.containsKey(i)){
		    				errorsFN345++;
		    			} 
					}   		   
					HashMap<Integer, ArrayList<String>> output5 = c.runCorrectorBaseline3grams(line);
					

					it = sols.keySet().iterator();
	    			while (it.hasNext()){
	    				Integer wi= it.next();
	    				String sugg = sols.get(wi);
	    				if (output5.get(wi) != null){
		    				if (output5.get(wi).contains(sugg)){
		        				tpBaselineo3++;
		        			}else {
		        				fpBaselineo3++;
		        			}
	    				}
	    				else{
	    					fnBaselineo3++;
	    				}
	    			}
	    			
	    			tokens = line.split(" ");

	    			for (int i = 0; i < tokens.length; i++){
	        			if (!sols.containsKey(i) && !output5.containsKey(i)){
	        				tnBaselineo3++;
	    					errorsTNBaselineo3++;
	    		    			}
	    					else if (!sols.containsKey(i) && output5.containsKey(i)){
	    					    errorsFPBaselineo3++;
	    					}
	    					else if (sols.containsKey(i) && output5.containsKey(i)){
	    					    errorsTPBaselineo3++;
	    					}
	    			    else if (sols.containsKey(i) && !output5.containsKey(i)){
	    			    	errorsFNBaselineo3++;
	    			    } 
					}   
	    			
					HashMap<Integer, ArrayList<String>> output6 = c.runCorrectorBaseline4and3grams(line);
					

					it = sols.keySet().iterator();
	    			while (it.hasNext()){
	    				Integer wi= it.next();
	    				String sugg = sols.get(wi);
	    				if (output6.get(wi) != null){
		    				if (output6.get(wi).contains(sugg)){
		        				tpBaseline34++;
		        			}else {
		        				fpBaseline34++;
		        			}
	    				}
	    				else{
	    					fnBaseline34++;
	    				}
	    			}
	    			
	    			tokens = line.split(" ");

	    			for (int i = 0; i < tokens.length; i++){
	        			if (!sols.containsKey(i) && !output6.containsKey(i)){
	        				tnBaseline34++;
	    					errorsTNBaseline34++;
	    		    			}
	    					else if (!sols.containsKey(i) && output6.containsKey(i)){
	    					    errorsFPBaseline34++;
	    					}
	    					else if (sols.containsKey(i) && output6.containsKey(i)){
	    					    errorsTPBaseline34++;
	    					}
	    			    else if (sols.containsKey(i) && !output6.containsKey(i)){
	    			    	errorsFNBaseline34++;
	    			    } 
					}  
	    			
					HashMap<Integer, ArrayList<String>> output9 = c.runCorrectorBaseline4and5grams(line);
					

					it = sols.keySet().iterator();
	    			while (it.hasNext()){
	    				Integer wi= it.next();
	    				String sugg = sols.get(wi);
	    				if (output9.get(wi) != null){
		    				if (output9.get(wi).contains(sugg)){
		        				tpBaseline45++;
		        			}else {
		        				fpBaseline45++;
		        			}
	    				}
	    				else{
	    					fnBaseline45++;
	    				}
	    			}
	    			
	    			tokens = line.split(" ");

	    			for (int i = 0; i < tokens.length; i++){
	        			if (!sols.containsKey(i) && !output9.containsKey(i)){
	        				tnBaseline45++;
	    					errorsTNBaseline45++;
	    		    			}
	    					else if (!sols.containsKey(i) && output9.containsKey(i)){
	    					    errorsFPBaseline45++;
	    					}
	    					else if (sols.containsKey(i) && output9.containsKey(i)){
	    					    errorsTPBaseline45++;
	    					}
	    			    else if (sols.containsKey(i) && !output9.containsKey(i)){
	    			    	errorsFNBaseline45++;
	    			    } 
					}  
					
					HashMap<Integer, ArrayList<String>> output7 = c.runCorrectorBaseline4grams(line);
					

					it = sols.keySet().iterator();
	    			while (it.hasNext()){
	    				Integer wi= it.next();
	    				String sugg = sols.get(wi);
	    				if (output7.get(wi) != null){
		    				if (output7.get(wi).contains(sugg)){
		        				tpBaselineo4++;
		        			}else {
		        				fpBaselineo4++;
		        			}
	    				}
	    				else{
	    					fnBaselineo4++;
	    				}
	    			}
	    			
	    			tokens = line.split(" ");

	    			for (int i = 0; i < tokens.length; i++){
	        			if (!sols.containsKey(i) && !output7.containsKey(i)){
	        				tnBaselineo4++;
	    					errorsTNBaselineo4++;
	    		    			}
	    					else if (!sols.containsKey(i) && output7.containsKey(i)){
	    					    errorsFPBaselineo4++;
	    					}
	    					else if (sols.containsKey(i) && output7.containsKey(i)){
	    					    errorsTPBaselineo4++;
	    					}
	    			    else if (sols.containsKey(i) && !output7.containsKey(i)){
	    			    	errorsFNBaselineo4++;
	    			    } 
					}  
	    			
					HashMap<Integer, ArrayList<String>> output8 = c.runCorrectorBaseline5grams(line);
					

					it = sols.keySet().iterator();
	    			while (it.hasNext()){
	    				Integer wi= it.next();
	    				String sugg = sols.get(wi);
	    				if (output8.get(wi) != null){
		    				if (output8.get(wi).contains(sugg)){
		        				tpBaselineo5++;
		        			}else {
		        				fpBaselineo5++;
		        			}
	    				}
	    				else{
	    					fnBaselineo5++;
	    				}
	    			}
	    			
	    			tokens = line.split(" ");

	    			for (int i = 0; i < tokens.length; i++){
	        			if (!sols.containsKey(i) && !output8.containsKey(i)){
	        				tnBaselineo5++;
	    					errorsTNBaselineo5++;
	    		    			}
	    					else if (!sols.containsKey(i) && output8.containsKey(i)){
	    					    errorsFPBaselineo5++;
	    					}
	    					else if (sols.containsKey(i) && output8.containsKey(i)){
	    					    errorsTPBaselineo5++;
	    					}
	    			    else if (sols.containsKey(i) && !output8.containsKey(i)){
	    			    	errorsFNBaselineo5++;
	    			    } 
					}  
					
					HashMap<Integer, ArrayList<String>> output2 = c.runCorrectorLM(line);
					
					it = sols.keySet().iterator();
	    			while (it.hasNext()){
	    				Integer wi= it.next();
	    				String sugg = sols.get(wi);
	    				if (output2.get(wi) != null){
    					if (output2.get(wi).contains(sugg)){
        					tpLM++;
        				}else {
        					fpLM++;
        				}
	    				}
	    				else{
	    					fnLM++;
	    				}
	    			}
	    			
	    			tokens = line.split(" ");

	    			for (int i = 0; i < tokens.length; i++){
	        			if (!sols.containsKey(i) && !output2.containsKey(i)){
	        				tnLM++;
	    					errorsTNLM++;
	    		    			}
	    					else if (!sols.containsKey(i) && output2.containsKey(i)){
	    					    errorsFPLM++;
	    					}
	    					else if (sols.containsKey(i) && output2.containsKey(i)){
	    					    errorsTPLM++;
	    					}
	    			    else if (sols.containsKey(i) && !output2.containsKey(i)){
	    			    	errorsFNLM++;
	    			    } 
					}   	    			
					
	    			HashMap<Integer, ArrayList<String>> output4 = c.runCorrectorDP(line);
				    		
	    			it = sols.keySet().iterator();
	    			while (it.hasNext()){
	    				Integer wi= it.next();
	    				String sugg = sols.get(wi);
	    				if (output4.get(wi) != null){	    				
		    				if (output4.get(wi).contains(sugg)){
		        				tpDP++;
		        			}else {
		        				fpDP++;
		        			}
	    				}
	    				else{
	    					fnDP++;
	    				}
	    			}
	    			
	    			tokens = line.split(" ");

	    			for (int i = 0; i < tokens.length; i++){
	        			if (!sols.containsKey(i) && !output4.containsKey(i)){
	        				tnDP++;
	    					errorsTNDP++;
	    		    			}
	    					else if (!sols.containsKey(i) && output4.containsKey(i)){
	    					    errorsFPDP++;
	    					}
	    					else if (sols.containsKey(i) && output4.containsKey(i)){
	    					    errorsTPDP++;
	    					}
	    			    else if (sols.containsKey(i) && !output4.containsKey(i)){
	    			    	errorsFNDP++;
	    			    } 
					}   

	    			HashMap<Integer, ArrayList<String>> output3 = c.runCorrector(line);
				    		
	    			it = sols.keySet().iterator();
	    			while (it.hasNext()){
	    				Integer wi= it.next();
	    				String sugg = sols.get(wi);
	    				if (output3.get(wi) != null){	    				
		    				if (output3.get(wi).contains(sugg)){
		        				tp++;
		        			}else {
		        				fp++;
		        			}
	    				}
	    				else{
	    					fn++;
	    				}
	    			}
	    			
	    			tokens = line.split(" ");

	    			for (int i = 0; i < tokens.length; i++){
	        			if (!sols.containsKey(i) && !output3.containsKey(i)){
	        				tn++;
	    					errorsTN++;
	    		    			}
	    					else if (!sols.containsKey(i) && output3.containsKey(i)){
	    					    errorsFP++;
	    					}
	    					else if (sols.containsKey(i) && output3.containsKey(i)){
	    					    errorsTP++;
	    					}
	    			    else if (sols.containsKey(i) && !output3.containsKey(i)){
	    			    	errorsFN++;
	    			    } 
					}   
	    			cont++;
    			}
    			else if (cont == 2){    				
    				br.readLine();
    				cont = 0;
    			}
    		}
  
    	}
    		  catch (Exception e){
    			e.printStackTrace();
    		}
    		

    	
		System.out.println("Number of sentences:"+total);
		
		//Baseline
		System.out.println("---------------------------");
		System.out.println("Suggestion.tp345:"+tp345);
		System.out.println("Suggestion.fp345:"+fp345);
		System.out.println("Suggesion.tn345:"+tn345);
		System.out.println("Suggestion.fn345:"+fn345);
		double F1345 = (2*(double)tp345/(2*(double)tp345 + (double)fp345 + (double)fn345))*100;
		System.out.println("Suggestion.F1Baseline:"+F1345);
		System.out.println("*******");
		System.out.println("ErrorDetection.tpb345:"+errorsTP345);
		System.out.println("ErrorDetection.fp345:"+errorsFP345);
		System.out.println("ErrorDetection.tn345:"+errorsTN345);
		System.out.println("ErrorDetection.fn345:"+ errorsFN345);

		double errorsF1345 = (2*(double)errorsTP345/(2*(double)errorsTP345 + (double)errorsFP345 + (double)errorsFN345))*100;
		System.out.println("ErrorDetection.F1Baseline:"+errorsF1345);

		System.out.println("------------------------------------------------------------------------------------------");

		//Baseline - 3grams
		System.out.println("Suggestion.tpbaseline3:"+tpBaselineo3);
		System.out.println("Suggestion.fpbaseline3:"+fpBaselineo3);
		System.out.println("Suggesion.tnbaseline3:"+tnBaselineo3);
		System.out.println("Suggestion.fnbaseline3:"+fnBaselineo3);
		double F1B3 = (2*(double)tpBaselineo3/(2*(double)tpBaselineo3 + (double)fpBaselineo3 + (double)fnBaselineo3))*100;
		System.out.println("Suggestion.F1Baseline3:"+F1B3);
		System.out.println("*******");
		System.out.println("ErrorDetection.tpbaseline3:"+errorsTPBaselineo3);
		System.out.println("ErrorDetection.fpbaseline3:"+errorsFPBaselineo3);
		System.out.println("ErrorDetection.tnbaseline3:"+errorsTNBaselineo3);
		System.out.println("ErrorDetection.fnbaseline3:"+ errorsFNBaselineo3);

		double errorsF1B3= (2*(double)errorsTPBaselineo3/(2*(double)errorsTPBaselineo3 + (double)errorsFPBaselineo3 + (double)errorsFNBaselineo3))*100;
		System.out.println("ErrorDetection.F1Baseline3:"+errorsF1B3);

		System.out.println("------------------------------------------------------------------------------------------");
		
		//Baseline - 4grams
		System.out.println("Suggestion.tpbaselineo4:"+tpBaselineo4);
		System.out.println("Suggestion.fpbaselineo4:"+fpBaselineo4);
		System.out.println("Suggesion.tnbaselineo4:"+tnBaselineo4);
		System.out.println("Suggestion.fnbaselineo4:"+fnBaselineo4);
		double F1Bo4 = (2*(double)tpBaselineo4/(2*(double)tpBaselineo4 + (double)fpBaselineo4 + (double)fnBaselineo4))*100;
		System.out.println("Suggestion.F1Baselineo4:"+F1Bo4);
		System.out.println("*******");
		System.out.println("ErrorDetection.tpbaselineo4:"+errorsTPBaselineo4);
		System.out.println("ErrorDetection.fpbaselineo4:"+errorsFPBaselineo4);
		System.out.println("ErrorDetection.tnbaselineo4:"+errorsTNBaselineo4);
		System.out.println("ErrorDetection.fnbaselineo4:"+ errorsFNBaselineo4);

		double errorsF1Bo4= (2*(double)errorsTPBaselineo4/(2*(double)errorsTPBaselineo4 + (double)errorsFPBaselineo4 + (double)errorsFNBaselineo4))*100;
		System.out.println("ErrorDetection.F1Baselineo4:"+errorsF1Bo4);
		
		System.out.println("------------------------------------------------------------------------------------------");
		
		//Baseline - 5grams
		System.out.println("Suggestion.tpbaselineo5:"+tpBaselineo5);
		System.out.println("Suggestion.fpbaselineo5:"+fpBaselineo5);
		System.out.println("Suggesion.tnbaselineo5:"+tnBaselineo5);
		System.out.println("Suggestion.fnbaselineo5:"+fnBaselineo5);
		double F1Bo5 = (2*(double)tpBaselineo5/(2*(double)tpBaselineo5 + (double)fpBaselineo5 + (double)fnBaselineo5))*100;
		System.out.println("Suggestion.F1Baselineo5:"+F1Bo5);
		System.out.println("*******");
		System.out.println("ErrorDetection.tpbaselineo5:"+errorsTPBaselineo5);
		System.out.println("ErrorDetection.fpbaselineo5:"+errorsFPBaselineo5);
		System.out.println("ErrorDetection.tnbaselineo5:"+errorsTNBaselineo5);
		System.out.println("ErrorDetection.fnbaselineo5:"+ errorsFNBaselineo5);

		double errorsF1Bo5= (2*(double)errorsTPBaselineo5/(2*(double)errorsTPBaselineo5 + (double)errorsFPBaselineo5 + (double)errorsFNBaselineo5))*100;
		System.out.println("ErrorDetection.F1Baselineo5:"+errorsF1Bo5);

		System.out.println("------------------------------------------------------------------------------------------");

		//Baseline 3-4
		System.out.println("Suggestion.tpbaseline3-4:"+tpBaseline34);
		System.out.println("Suggestion.fpbaseline3-4:"+fpBaseline34);
		System.out.println("Suggesion.tnbaseline3-4:"+tnBaseline34);
		System.out.println("Suggestion.fnbaseline3-4:"+fnBaseline34);
		double F1B4 = (2*(double)tpBaseline34/(2*(double)tpBaseline34 + (double)fpBaseline34 + (double)fnBaseline34))*100;
		System.out.println("Suggestion.F1Baseline3-4:"+F1B4);
		System.out.println("*******");
		System.out.println("ErrorDetection.tpbaseline3-4:"+errorsTPBaseline34);
		System.out.println("ErrorDetection.fpbaseline3-4:"+errorsFPBaseline34);
		System.out.println("ErrorDetection.tnbaseline3-4:"+errorsTNBaseline34);
		System.out.println("ErrorDetection.fnbaseline3-4:"+ errorsFNBaseline34);

		double errorsF1B4= (2*(double)errorsTPBaseline34/(2*(double)errorsTPBaseline34 + (double)errorsFPBaseline34 + (double)errorsFNBaseline34))*100;
		System.out.println("ErrorDetection.F1Baseline3-4:"+errorsF1B4);

		System.out.println("------------------------------------------------------------------------------------------");

		
		//Baseline 4-5
		System.out.println("Suggestion.tpbaseline4-5:"+tpBaseline45);
		System.out.println("Suggestion.fpbaseline4-5:"+fpBaseline45);
		System.out.println("Suggesion.tnbaseline4-5:"+tnBaseline45);
		System.out.println("Suggestion.fnbaseline4-5:"+fnBaseline45);
		double F1B45 = (2*(double)tpBaseline45/(2*(double)tpBaseline45 + (double)fpBaseline45 + (double)fnBaseline45))*100;
		System.out.println("Suggestion.F1Baseline4-5:"+F1B45);
		System.out.println("*******");
		System.out.println("ErrorDetection.tpbaseline4-5:"+errorsTPBaseline45);
		System.out.println("ErrorDetection.fpbaseline4-5:"+errorsFPBaseline45);
		System.out.println("ErrorDetection.tnbaseline4-5:"+errorsTNBaseline45);
		System.out.println("ErrorDetection.fnbaseline4-5:"+ errorsFNBaseline45);

		double errorsF1B45= (2*(double)errorsTPBaseline45/(2*(double)errorsTPBaseline45 + (double)errorsFPBaseline45 + (double)errorsFNBaseline45))*100;
		System.out.println("ErrorDetection.F1Baseline4-5:"+errorsF1B45);

		System.out.println("------------------------------------------------------------------------------------------");
		
		System.out.println("Suggestion.tpLM:"+tpLM);
		System.out.println("Suggestion.fpLM:"+fpLM);
		System.out.println("Suggestion.tnLM:"+tnLM);
		System.out.println("Suggestion.fnLM:"+fnLM);
		double F1LM = (2*(double)tpLM/(2*(double)tpLM + (double)fpLM + (double)fnLM))*100;
		System.out.println("Suggestion.F1LM:"+F1LM);
		System.out.println("*******");
		System.out.println("ErrorDetection.tpLM:"+errorsTPLM);
		System.out.println("ErrorDetection.fpLM:"+errorsFPLM);
		System.out.println("ErrorDetection.tnLM:"+errorsTNLM);
		System.out.println("ErrorDetection.fnLM:"+ errorsFNLM);

		double errorsF1LM = (2*(double)errorsTPLM/(2*(double)errorsTPLM + (double)errorsFPLM + (double)errorsFNLM))*100;
		System.out.println("Suggestion.ErrorDetection.F1LM:"+errorsF1LM);

		System.out.println("------------------------------------------------------------------------------------------");

		System.out.println("Suggestion.tpDP:"+tpDP);
		System.out.println("Suggestion.fpDP:"+fpDP);
		System.out.println("Suggestion.tnDP:"+tnDP);
		System.out.println("Suggestion.fnDP:"+fnDP);
		System.out.println("Suggestion.F1DP:"+ (2*tpDP/((2*tpDP) + fpDP + fnDP)));
		double F1DP = (2*(double)tpDP/(2*(double)tpDP + (double)fpDP + (double)fnDP))*100;
		System.out.println("Suggestion.F1DP:"+F1DP);
		System.out.println("*******");
		System.out.println("ErrorDetection.tpDP:"+errorsTPDP);
		System.out.println("ErrorDetection.fpDP:"+errorsFPDP);
		System.out.println("ErrorDetection.tnDP:"+errorsTNDP);
		System.out.println("ErrorDetection.fnDP:"+ errorsFNDP);

		double errorsF1DP = (2*(double)errorsTPDP/(2*(double)errorsTPDP + (double)errorsFPDP + (double)errorsFNDP))*100;
		System.out.println("ErrorDetection.F1DP:"+errorsF1DP);

		System.out.println("------------------------------------------------------------------------------------------");
		
		System.out.println("Suggestion.tp:"+tp);
		System.out.println("Suggestion.fp:"+fp);
		System.out.println("Suggestion.tn:"+tn);
		System.out.println("Suggestion.fn:"+fn);
		double F1 = (2*(double)tp/(2*(double)tp + (double)fp + (double)fn))*100;
		System.out.println("Suggestion.F1:"+F1);
		System.out.println("*******");
		System.out.println("ErrorDetection.tp:"+errorsTP);
		System.out.println("ErrorDetection.fp:"+errorsFP);
		System.out.println("ErrorDetection.tn:"+errorsTN);
		System.out.println("ErrorDetection.fn:"+ errorsFN);

		double errorsF1= (2*(double)errorsTP/(2*(double)errorsTP + (double)errorsFP + (double)errorsFN))*100;
		System.out.println("ErrorDetection.F1:"+errorsF1);



		System.out.println("------------------------------------------------------------------------------------------");
		
    }
    
}
